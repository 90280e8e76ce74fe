/*
 * Task detail screen. start packs the distribute flag, mission id, master id and status into
 * intent extras, and initView builds the detail fragment from them. initView reuses a fragment
 * already in the content container and builds a new one from the extras only when none is there.
 * In either case it creates a new presenter for that fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class TaskAccurateDetailActivity extends BaseActivity {
    public static void start(Context context, boolean isDistribute, String missionId, String masterId, int status) {
        Intent intent = new Intent(context, TaskAccurateDetailActivity.class);
        intent.putExtra("isDistribute", isDistribute);
        intent.putExtra("missionId", missionId);
        intent.putExtra("masterId", masterId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_accurate_detail;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("任务详情").show();
        TaskAccurateDetailFragment fragment = (TaskAccurateDetailFragment) findFragment(R.id.content);
        if (fragment == null) {
            // Missing extras default to false and 0. Note that newInstance takes masterId before
            // missionId, the reverse of start's parameter order.
            fragment = TaskAccurateDetailFragment.newInstance(
                    getIntent().getBooleanExtra("isDistribute", false),
                    getIntent().getStringExtra("masterId"),
                    getIntent().getStringExtra("missionId"),
                    getIntent().getIntExtra("status", 0));
        }
        replaceFragment(R.id.content, fragment);
        new TaskAccurateDetailPresenter(fragment);
    }
}
