/*
 * Handles toolbar title clicks on the task screen. It reads the pager's current page and calls
 * dispatchVisible on the fragment stored at that index in the activity's fragment list. The casts
 * rely on the list order set up by the activity: batch, then mine, then join.
 */
package tech.belrovik.shuangkuai.zjyx.module.task;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.module.task.taskbatch.TaskBatchFragment;
import tech.belrovik.shuangkuai.zjyx.module.task.taskjoin.TaskJoinFragment;
import tech.belrovik.shuangkuai.zjyx.module.task.taskmine.TaskMineFragment;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class MenuClickListener implements CommonToolBar.TitleClickListener {
    final TaskActivity activity;

    MenuClickListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View v) {
        int curPosition = activity.viewPager.getCurrentItem();
        // Positions outside 0 to 2 do nothing. Position 2 can only occur when the join page was
        // added.
        switch (curPosition){
            case 0:
                TaskBatchFragment taskBatchFragment = (TaskBatchFragment) activity.mFragments.get(0);
                taskBatchFragment.dispatchVisible();
                break;
            case 1:
                TaskMineFragment taskMineFragment = (TaskMineFragment) activity.mFragments.get(1);
                taskMineFragment.dispatchVisible();
                break;
            case 2:
                TaskJoinFragment taskJoinFragment = (TaskJoinFragment) activity.mFragments.get(2);
                taskJoinFragment.dispatchVisible();
                break;
            default:
                break;
        }
    }
}
