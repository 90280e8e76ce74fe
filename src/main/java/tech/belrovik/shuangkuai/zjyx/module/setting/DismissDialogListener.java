/*
 * Handles the feedback dialog's cancel button by closing the dialog through
 * UIHelper.safeDismissDialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class DismissDialogListener implements MaterialDialog.SingleButtonCallback {
    final SettingFragment fragment;

    DismissDialogListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The dismiss must be done here because the feedback dialog is built with
        // autoDismiss(false), so its buttons do not close it themselves.
        UIHelper.safeDismissDialog(dialog);
    }
}
