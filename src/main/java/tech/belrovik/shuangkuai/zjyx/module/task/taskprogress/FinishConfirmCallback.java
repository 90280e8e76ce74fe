/*
 * Runs when the positive button of the finish-confirmation dialog is pressed and asks the
 * fragment's presenter to finish the task. Nothing happens if no presenter has attached to the
 * fragment yet.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class FinishConfirmCallback implements MaterialDialog.SingleButtonCallback {
    final TaskProgressFragment fragment;

    FinishConfirmCallback(TaskProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        if (this.fragment.presenter != null) {
            this.fragment.presenter.finishTask();
        }
    }
}
