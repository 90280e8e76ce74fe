/*
 * Positive button of the weak-password dialog shown when the RUNTIME_TEST setting is on: it lets
 * the user go on to the main screen through navigateToMain despite the warning.
 */
package tech.belrovik.shuangkuai.zjyx.module.login;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class LoginConfirmCallback implements MaterialDialog.SingleButtonCallback {

    final LoginFragment fragment;

    LoginConfirmCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.navigateToMain();
    }
}
