/*
 * Checks each phone edit against the library's simple mobile-number pattern. It shows or clears
 * the error, then refreshes the submit button.
 */
package tech.belrovik.shuangkuai.zjyx.module.forgetpwd;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.RegexUtils;

/**
 * 手机号输入监听：不是手机号时显示错误
 */
class PhoneTextWatcher implements TextWatcher {
    final ForgetPasswordFragment fragment;

    PhoneTextWatcher(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Partial input fails the pattern, so the error shows while the number is still being
        // typed.
        if (RegexUtils.isMobileSimple(s)) {
            fragment.clearPhoneError();
        } else {
            fragment.showPhoneError();
        }
        fragment.updateSubmitButton();
    }
}
