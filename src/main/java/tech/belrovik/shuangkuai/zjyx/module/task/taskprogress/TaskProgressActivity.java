/*
 * Hosts the task-progress screen. It sets the toolbar title, then reuses the fragment already in
 * the content container or builds one from the launching intent's extras. It puts the fragment in
 * place and then creates the presenter that binds to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class TaskProgressActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_process;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("任务进展").show();
        // 查找 Fragment
        TaskProgressFragment progressFragment = (TaskProgressFragment) findFragment(R.id.fl_content);

        // 新建 Fragment
        if (progressFragment == null) {
            Intent intent = getIntent();
            // Missing extras fall back to status -1 and to zero for both the required entry count
            // and the mission type. Because -1 is not 1, the fragment treats the task as still
            // open.
            progressFragment = TaskProgressFragment.newInstance(
                    intent.getStringExtra("missionId"),
                    intent.getStringExtra("missionMasterId"),
                    intent.getIntExtra("status", -1),
                    intent.getIntExtra("requireMissions", 0),
                    intent.getIntExtra("missionType", 0)
            );
        }
        replaceFragment(R.id.fl_content, progressFragment);

        // The presenter attaches itself through onResult, so no reference to it is kept here.
        new TaskProgressPresenterImpl(progressFragment);
    }
}
