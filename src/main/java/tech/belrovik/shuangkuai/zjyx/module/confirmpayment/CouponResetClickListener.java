/*
 * Handles the continue button of the unusable-coupon warning: it clears the coupon input, then
 * settles with the arguments captured by the SubmitClickListener that built the dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CouponResetClickListener implements MaterialDialog.SingleButtonCallback {

    final SubmitClickListener parent;

    CouponResetClickListener(SubmitClickListener submitClickListener) {
        this.parent = submitClickListener;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Only the text field is cleared; the settle arguments are read from the parent listener,
        // not from the view.
        this.parent.presenter.view.getCouponInput().setText("");
        SubmitClickListener submitClickListener = this.parent;
        submitClickListener.presenter.settleOrder(submitClickListener.cart, submitClickListener.items, submitClickListener.needIdentity, submitClickListener.needUimCode, submitClickListener.needRelateSchool, submitClickListener.settleExtra);
    }
}
