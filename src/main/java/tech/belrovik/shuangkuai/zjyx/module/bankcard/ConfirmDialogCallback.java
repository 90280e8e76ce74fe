/*
 * Dialog button callback that calls the fragment presenter's submitBind when pressed; it does not
 * use the dialog or the button that was pressed.
 */
package tech.belrovik.shuangkuai.zjyx.module.bankcard;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmDialogCallback implements MaterialDialog.SingleButtonCallback {
    final BindBankcardFragment fragment;

    ConfirmDialogCallback(BindBankcardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.submitBind();
    }
}
