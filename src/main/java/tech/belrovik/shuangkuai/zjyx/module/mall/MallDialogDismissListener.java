/*
 * Dialog button callback that closes the dialog through UIHelper.safeDismissDialog, ignoring which
 * action was pressed, so one instance can serve any button.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class MallDialogDismissListener implements MaterialDialog.SingleButtonCallback {
    final MallFragment fragment;

    MallDialogDismissListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.safeDismissDialog(dialog);
    }
}
