/*
 * Reads the close reason typed into the dialog's input field and passes it to the owning
 * listener's presenter to cancel the order; the menu listener registers it as the close dialog's
 * positive-button action.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CloseOrderConfirmCallback implements MaterialDialog.SingleButtonCallback {
    private final OrderDetailMenuClickListener ownerClickListener;

    CloseOrderConfirmCallback(OrderDetailMenuClickListener ownerClickListener) {
        this.ownerClickListener = ownerClickListener;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog,
                        @NonNull DialogAction which) {
        // Stays empty when the dialog has no input field, so cancelOrder still receives a non-null
        // string.
        String input = "";
        if (dialog.getInputEditText() != null) {
            input = dialog.getInputEditText().getText().toString();
        }
        ownerClickListener.fragment.presenter.cancelOrder(input);
    }
}
