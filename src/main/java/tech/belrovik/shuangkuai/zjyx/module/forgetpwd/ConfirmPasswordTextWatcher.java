/*
 * Compares the confirmation with the current new password on each edit, sets or clears the
 * mismatch error, then refreshes the submit button.
 */
package tech.belrovik.shuangkuai.zjyx.module.forgetpwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 确认密码输入监听：须与新密码一致
 */
class ConfirmPasswordTextWatcher implements TextWatcher {
    final ForgetPasswordFragment fragment;

    ConfirmPasswordTextWatcher(ForgetPasswordFragment fragment) {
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
        // Compares content, not references; an empty confirmation matches an empty new password
        // and so clears the error.
        if (TextUtils.equals(s.toString(), fragment.getPassword())) {
            fragment.clearConfirmError();
        } else {
            fragment.showConfirmError();
        }
        fragment.updateSubmitButton();
    }
}
