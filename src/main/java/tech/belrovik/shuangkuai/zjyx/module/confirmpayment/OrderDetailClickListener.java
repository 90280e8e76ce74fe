/*
 * On the dialog button, closes the fragment's host and opens the detail screen for the order id
 * given at construction.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

class OrderDetailClickListener implements MaterialDialog.SingleButtonCallback {
    final ConfirmPaymentFragment fragment;
    final String orderId;

    OrderDetailClickListener(ConfirmPaymentFragment fragment, String orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // closeHost runs first, and the fragment's activity field is then passed to
        // CommonsUtils.toOrderDetail, so that field must still hold the activity afterwards.
        this.fragment.closeHost();
        CommonsUtils.toOrderDetail(this.fragment.activity, this.orderId);
    }
}
