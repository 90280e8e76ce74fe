/*
 * Checks the card number typed into the fragment's card field when that field loses focus. A
 * non-empty number that passes checkBankCard shows the bank's name in the fragment's error label,
 * and anything else shows an error message there.
 */
package tech.belrovik.shuangkuai.zjyx.module.bankcard;

import android.text.TextUtils;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.util.BankCardUtils;

class BankcardFocusListener implements View.OnFocusChangeListener {
    final BindBankcardFragment fragment;

    BankcardFocusListener(BindBankcardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus is handled; gaining focus leaves the label as it was.
        if (!hasFocus) {
            String cardNo = fragment.cardNumberEdit.getText().toString();
            if (!TextUtils.isEmpty(cardNo) && BankCardUtils.checkBankCard(cardNo)) {
                fragment.errorText.setText(BankCardUtils.getBankName(cardNo));
            } else {
                fragment.errorText.setText("无效银行卡");
            }
        }
    }
}
