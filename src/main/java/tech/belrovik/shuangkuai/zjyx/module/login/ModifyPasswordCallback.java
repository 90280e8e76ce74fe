/*
 * Only button of the weak-password dialog when the RUNTIME_TEST setting is off: clicking it opens
 * the password change screen from the fragment's host activity, and it offers no path on to the
 * main screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.login;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.module.passwordmodify.LoginPasswordModifyActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ModifyPasswordCallback implements MaterialDialog.SingleButtonCallback {

    final LoginFragment fragment;

    ModifyPasswordCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.startActivity(fragment.activity, LoginPasswordModifyActivity.class);
    }
}
