/*
 * Marks the code field in error while it is empty and clears the mark otherwise. It then refreshes
 * the submit button.
 */
package tech.belrovik.shuangkuai.zjyx.module.forgetpwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 验证码输入监听：为空时显示错误
 */
class CodeTextWatcher implements TextWatcher {
    final ForgetPasswordFragment fragment;

    CodeTextWatcher(ForgetPasswordFragment fragment) {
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
        // TextUtils.isEmpty treats a zero-length edit as empty; whitespace counts as content and
        // clears the error.
        if (TextUtils.isEmpty(s)) {
            fragment.showCodeError();
        } else {
            fragment.clearCodeError();
        }
        // Runs on every edit after the error state is set, so the button sees the updated state.
        fragment.updateSubmitButton();
    }
}
