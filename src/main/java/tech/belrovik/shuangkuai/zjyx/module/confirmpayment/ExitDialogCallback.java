/*
 * Handles the positive button of the exit dialog. The fragment's form is stored through
 * saveToConfirmBean before TaskManager finishes the activity, so the entries are kept before the
 * screen closes.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.TaskManager;

class ExitDialogCallback implements MaterialDialog.SingleButtonCallback {
    final ConfirmPaymentActivity activity;

    ExitDialogCallback(ConfirmPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.fragment.saveToConfirmBean();
        TaskManager.getInstance().finishActivity(activity);
    }
}
