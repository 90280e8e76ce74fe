/*
 * Opens the company picker when the toolbar's menu item is tapped. The activity's onActivityResult
 * then forwards the choice to the fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorder;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class CompanyPickListener implements CommonToolBar.TitleClickListener {

    final AdminOrderActivity activity;

    CompanyPickListener(AdminOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View menu) {
        activity.startCompanySelect();
    }
}
