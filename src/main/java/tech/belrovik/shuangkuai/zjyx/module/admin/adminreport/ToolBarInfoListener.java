/*
 * Opens the activity's dialog explaining what the report data includes when the toolbar menu text
 * is tapped.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ToolBarInfoListener implements CommonToolBar.MenuTextClickListener {
    final AdminReportActivity activity;

    ToolBarInfoListener(AdminReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuTextClick(View view) {
        activity.showReportInfoDialog();
    }
}
