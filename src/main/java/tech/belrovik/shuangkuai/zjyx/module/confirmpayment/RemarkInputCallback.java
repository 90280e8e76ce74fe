/*
 * Takes the dialog's text input, trims it, stores it as the fragment's phoneAccount, and requests
 * a QR code for the fragment's orderSn with it.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class RemarkInputCallback implements MaterialDialog.InputCallback {
    final ConfirmPaymentFragment fragment;

    RemarkInputCallback(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        // Trimming removes surrounding spaces, so " abc " becomes "abc". An empty input is still
        // stored and sent.
        this.fragment.phoneAccount = input.toString().trim();
        this.fragment.presenter.requestOldQrCodeWithExtra(this.fragment.orderSn, this.fragment.phoneAccount);
    }
}
