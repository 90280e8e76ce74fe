/*
 * Dialog button callback that closes the dialog it is attached to through
 * UIHelper.safeDismissDialog and sends nothing to the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.bankcard;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class DismissDialogCallback implements MaterialDialog.SingleButtonCallback {
    final BindBankcardFragment fragment;

    DismissDialogCallback(BindBankcardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.safeDismissDialog(dialog);
    }
}
