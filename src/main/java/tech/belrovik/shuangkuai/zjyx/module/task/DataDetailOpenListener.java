/*
 * Toolbar menu-text click handler for the task screen: it opens the task data detail screen,
 * passing an empty string and false as its start arguments.
 */
package tech.belrovik.shuangkuai.zjyx.module.task;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail.TaskDataDetailActivity;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class DataDetailOpenListener implements CommonToolBar.MenuTextClickListener {
    final TaskActivity activity;

    DataDetailOpenListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuTextClick(View menu2) {
        TaskDataDetailActivity.start(activity, "", false);
    }
}
