/*
 * When the dialog button is pressed, applies the installment option that is checked in the
 * fragment's adapter by passing it to selectInstallment.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmClickListener implements MaterialDialog.SingleButtonCallback {
    final ConfirmPaymentFragment fragment;

    ConfirmClickListener(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The checked item is read at click time, so it is the last row marked through
        // ItemClickAdapterListener.
        this.fragment.selectInstallment(this.fragment.installmentAdapter.getCheckedItem());
    }
}
