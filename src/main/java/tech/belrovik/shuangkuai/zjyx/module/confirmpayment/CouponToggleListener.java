/*
 * Flips the coupon switch on toggle, shows the installment layout only while the switch is open,
 * then resets the installment choice.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.SwitchView;

class CouponToggleListener implements SwitchView.OnToggleListener {
    final ConfirmPaymentFragment fragment;

    CouponToggleListener(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(SwitchView view) {
        // The switch is flipped from its current state, so the visibility set below follows the
        // new state.
        this.fragment.getCouponSwitch().setOpened(!this.fragment.getCouponSwitch().isOpened());
        this.fragment.getInstallmentLayout().setVisibility(this.fragment.getCouponSwitch().isOpened() ? View.VISIBLE : View.GONE);
        this.fragment.resetInstallment();
    }
}
