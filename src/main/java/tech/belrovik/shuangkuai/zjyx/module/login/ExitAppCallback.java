/*
 * Positive-button handler for the back-key exit dialog: clicking it kills the app's own process
 * outright, which ends every component in it instead of finishing activities one by one.
 */
package tech.belrovik.shuangkuai.zjyx.module.login;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ExitAppCallback implements MaterialDialog.SingleButtonCallback {

    final LoginActivity activity;

    ExitAppCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
