/*
 * Sends a tap on the navigation text of the payment confirmation toolbar to the activity's
 * showExitDialog, leaving the decision to leave to that dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ConfirmToolBarListener implements CommonToolBar.NavigationTextClickListener {
    final ConfirmPaymentActivity activity;

    ConfirmToolBarListener(ConfirmPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationTextClick(View view) {
        activity.showExitDialog();
    }
}
