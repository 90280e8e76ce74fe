/*
 * Refreshes the fragment's submit button after each edit of the old-password field, without
 * checking the field's content here.
 */
package tech.belrovik.shuangkuai.zjyx.module.passwordmodify;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 旧密码输入监听：只刷新提交按钮状态
 */
class OldPasswordWatcher implements TextWatcher {
    final LoginPasswordModifyFragment fragment;

    OldPasswordWatcher(LoginPasswordModifyFragment fragment) {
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
        // The old password gets no length or format check in this class. Only what
        // updateSubmitState looks at decides whether it counts.
        fragment.updateSubmitState();
    }
}
