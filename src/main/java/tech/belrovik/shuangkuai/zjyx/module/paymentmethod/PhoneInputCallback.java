/*
 * Receives the BestPay phone number from the dialog and trims it. It keeps the number on the
 * fragment for the next prefill and asks the presenter for a QR code for the fragment's order.
 */
package tech.belrovik.shuangkuai.zjyx.module.paymentmethod;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class PhoneInputCallback implements MaterialDialog.InputCallback {

    final PaymentMethodFragment fragment;

    PhoneInputCallback(PaymentMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        String content = input.toString().trim();
        fragment.alipayAccount = content;

        fragment.presenter.requestQrCode(fragment.orderSn, fragment.alipayAccount);
    }
}
