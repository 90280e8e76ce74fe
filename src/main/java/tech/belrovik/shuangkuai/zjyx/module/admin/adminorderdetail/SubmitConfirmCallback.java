/*
 * Runs when the submit review dialog is confirmed and asks the presenter to set the order's flow
 * status to WAIT_CHECK.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.api.order.FlowStatus;

class SubmitConfirmCallback implements MaterialDialog.SingleButtonCallback {
    final AdminOrderDetailFragment fragment;

    SubmitConfirmCallback(AdminOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Cancelling the dialog never reaches this, so the status changes only on confirmation.
        fragment.presenter.updateFlowStatus(FlowStatus.WAIT_CHECK);
    }
}
