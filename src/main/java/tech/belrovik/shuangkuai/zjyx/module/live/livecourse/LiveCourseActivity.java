/*
 * Shows one course's details by hosting a LiveCourseFragment built from the courseId extra and
 * attaching a LiveCoursePresenterImpl to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class LiveCourseActivity extends BaseActivity {

    public static void start(Context context, int courseId) {
        Intent starter = new Intent(context, LiveCourseActivity.class);
        starter.putExtra("courseId", courseId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_course;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("课程详情").show();
        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of rebuilt.
        LiveCourseFragment frag = (LiveCourseFragment) findFragment(R.id.fl_live_course);
        if (frag == null) {
            // The course id is -1 when the intent has no courseId extra.
            frag = LiveCourseFragment.newInstance(getIntent().getIntExtra("courseId", -1));
        }
        replaceFragment(R.id.fl_live_course, frag);
        // A presenter is attached on every initView. LiveCourseFragment starts it in initViews
        // only if it is already attached.
        new LiveCoursePresenterImpl(frag);
    }
}
