/*
 * Dialog button callback that holds one card number and, when pressed, passes it to the fragment
 * presenter's unbindBankcard.
 */
package tech.belrovik.shuangkuai.zjyx.module.bankcard;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class BindConfirmCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * Set once at construction and passed unchanged on every press.
     */
    final String cardNumber;
    final BindBankcardFragment fragment;

    BindConfirmCallback(BindBankcardFragment fragment, String cardNumber) {
        this.fragment = fragment;
        this.cardNumber = cardNumber;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.unbindBankcard(cardNumber);
    }
}
