/*
 * Hosts the task detail screen. start() passes the mission id as an intent extra, and initView
 * puts the detail fragment built from that id into the container, then creates a presenter for it.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdetail;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class TaskDetailActivity extends BaseActivity {
    public static void start(Context context, String missionId) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("missionId", missionId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return 2131493010;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("任务详情").show();

        // Reusing a fragment already attached to the container avoids creating a second copy when
        // the activity is recreated.
        TaskDetailFragment taskDetailFragment = findFragment(2131298016);
        if (taskDetailFragment == null) {
            taskDetailFragment = TaskDetailFragment.newInstance(getIntent().getStringExtra("missionId"));
        }

        replaceFragment(2131298016, taskDetailFragment);
        // The presenter's constructor hands itself to the fragment through onResult, so no
        // reference needs to be kept here.
        new TaskDetailPresenterImpl(taskDetailFragment);
    }
}
