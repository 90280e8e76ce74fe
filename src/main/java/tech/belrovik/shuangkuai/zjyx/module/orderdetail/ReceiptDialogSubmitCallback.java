/*
 * Submit-button callback for the receipt dialog. It reads an order number and two name fields from
 * the dialog's custom view and forwards them to presenter.submitReceipt. The order number is
 * mandatory; the names may be empty.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ReceiptDialogSubmitCallback implements MaterialDialog.SingleButtonCallback {
    private final OrderDetailFragment fragment;

    ReceiptDialogSubmitCallback(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        View customView = dialog.getCustomView();
        // Without a custom view the press does nothing, and the dialog is neither dismissed nor
        // submitted.
        if (customView != null) {
            EditText orderNoEdit = (EditText) customView.findViewById(R.id.orderNoEdit);
            EditText name1Edit = (EditText) customView.findViewById(R.id.name1Edit);
            EditText name2Edit = (EditText) customView.findViewById(R.id.name2Edit);
            if (!TextUtils.isEmpty(orderNoEdit.getText().toString())) {
                // The dialog is dismissed before submitting. An empty order number only shows a
                // toast and leaves the dialog open for correction.
                UIHelper.safeDismissDialog(dialog);
                fragment.presenter
                        .submitReceipt(orderNoEdit.getText().toString(), name1Edit.getText().toString(),
                                name2Edit.getText().toString());
            } else {
                UIHelper.showToast("受理工单号为必填项");
            }
        }
    }
}
