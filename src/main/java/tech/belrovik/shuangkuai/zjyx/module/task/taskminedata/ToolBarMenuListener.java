/*
 * Forwards a tap on the toolbar menu to the hosted fragment, which opens its status dialog once a
 * status list has been loaded.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskminedata;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ToolBarMenuListener implements CommonToolBar.TitleClickListener {
    final TaskMineDataActivity activity;

    ToolBarMenuListener(TaskMineDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        activity.dataFragment.dispatchVisible();
    }
}
