/*
 * Hosts the joined-missions list. It reuses the fragment already in the container or creates one,
 * places it, then builds a presenter that attaches itself to the fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskjoin;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class TaskJoinActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 2131493011;
    }

    @Override
    protected void initView() {
        TaskJoinFragment taskJoinFragment = findFragment(2131298017);
        if (taskJoinFragment == null) {
            taskJoinFragment = TaskJoinFragment.newInstance();
        }

        replaceFragment(2131298017, taskJoinFragment);
        new TaskJoinPresenterImpl(taskJoinFragment);
    }
}
