/*
 * Stores the chosen invoice-type position in the fragment's schoolIndex field and shows the chosen
 * text in the invoice-type view.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class InvoiceTypeSelectionCallback implements MaterialDialog.ListCallback {
    final ConfirmPaymentFragment fragment;

    InvoiceTypeSelectionCallback(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int itemPosition, CharSequence itemText) {
        // The position comes straight from the dialog list and is zero-based; for example, the
        // second entry stores 1.
        this.fragment.schoolIndex = itemPosition;
        this.fragment.getInvoiceTypeView().setText(itemText.toString());
    }
}
