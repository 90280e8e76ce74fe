/*
 * Click handler for a dialog button: it dismisses the dialog, opens the Huabei order detail screen
 * for the stored order id, and finishes the confirm screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.module.orderdetail.huabei.HuabeiOrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class OrderDetailClickListener implements View.OnClickListener {

    final ConfirmOrderActivity activity;
    final MaterialDialog dialog;
    final String orderId;

    OrderDetailClickListener(ConfirmOrderActivity activity, MaterialDialog dialog, String orderId) {
        this.activity = activity;
        this.dialog = dialog;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the activity finishes so that it is not left attached to
        // a closing window.
        UIHelper.safeDismissDialog(dialog);
        HuabeiOrderDetailActivity.start(activity, orderId);
        activity.finish();
    }
}
