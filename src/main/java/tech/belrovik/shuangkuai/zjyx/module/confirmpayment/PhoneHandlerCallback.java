/*
 * Handler callback that recalculates the price from the fragment's cart and phone list when a
 * message with what equal to 0 arrives.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.os.Handler;
import android.os.Message;

class PhoneHandlerCallback implements Handler.Callback {
    final ConfirmPaymentFragment fragment;

    PhoneHandlerCallback(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The null check skips messages that arrive before the presenter is set. Returning false
        // lets the Handler's own handleMessage run as well.
        if (msg.what == 0 && this.fragment.presenter != null) {
            this.fragment.presenter.calculatePrice(this.fragment.cartModel, this.fragment.buyModel.getPhonesV2());
        }
        return false;
    }
}
