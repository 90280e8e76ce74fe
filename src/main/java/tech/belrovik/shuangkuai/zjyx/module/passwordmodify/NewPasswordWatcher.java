/*
 * On each edit, validates the new password's length. Once a confirmation has been typed, it also
 * rechecks whether that confirmation still matches, so editing either field keeps the confirm
 * error current. The submit button is refreshed last.
 */
package tech.belrovik.shuangkuai.zjyx.module.passwordmodify;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 新密码输入监听：长度须为 6 到 16 位；已填确认密码时重新比对两者
 */
class NewPasswordWatcher implements TextWatcher {
    final LoginPasswordModifyFragment fragment;

    NewPasswordWatcher(LoginPasswordModifyFragment fragment) {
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
        // Both bounds are inclusive: 6 or 16 characters pass, while 5 or 17 show the error. An
        // emptied field also shows it.
        if (s.length() >= 6 && s.length() <= 16) {
            fragment.clearNewPasswordError();
        } else {
            fragment.showNewPasswordError();
        }
        // While the confirmation is still empty, no mismatch is shown, so the user isn't warned
        // before typing it.
        if (!TextUtils.isEmpty(fragment.getConfirmPassword())) {
            if (TextUtils.equals(s.toString(), fragment.getConfirmPassword())) {
                fragment.clearConfirmError();
            } else {
                fragment.showConfirmError();
            }
        }
        // Refreshes the button whatever the checks above decided.
        fragment.updateSubmitState();
    }
}
