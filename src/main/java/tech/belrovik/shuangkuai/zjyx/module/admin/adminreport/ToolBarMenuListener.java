/*
 * Opens the activity's date picker dialog when the toolbar title is tapped; the chosen range then
 * reloads the report.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ToolBarMenuListener implements CommonToolBar.TitleClickListener {

    final AdminReportActivity activity;

    ToolBarMenuListener(AdminReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        activity.showDatePickerDialog();
    }
}
