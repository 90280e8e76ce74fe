/*
 * Toolbar menu handler that opens customer selection through the activity's current fragment,
 * which then fills the form from the chosen customer.
 */
package tech.belrovik.shuangkuai.zjyx.module.address;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class MenuClickListener implements CommonToolBar.TitleClickListener {

    final AddressActivity activity;

    MenuClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View menu) {
        activity.fragment.startCustomerSelect();
    }
}
