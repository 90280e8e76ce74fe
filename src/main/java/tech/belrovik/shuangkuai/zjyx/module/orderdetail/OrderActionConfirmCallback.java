/*
 * Dialog button callback that calls fragment.closeHost() when pressed. Neither the dialog nor the
 * pressed button is inspected, so any button it is attached to has the same effect.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OrderActionConfirmCallback implements MaterialDialog.SingleButtonCallback {
    private final OrderDetailFragment fragment;

    OrderActionConfirmCallback(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.closeHost();
    }
}
