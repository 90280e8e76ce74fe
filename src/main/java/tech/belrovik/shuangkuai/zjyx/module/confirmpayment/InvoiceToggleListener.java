/*
 * Flips the invoice switch on toggle and shows the invoice-type row only while the switch is open.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.view.SwitchView;

class InvoiceToggleListener implements SwitchView.OnToggleListener {
    final ConfirmPaymentFragment fragment;

    InvoiceToggleListener(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(SwitchView view) {
        // The new state is read back from the switch right after it is set, so after each toggle
        // the row's visibility matches the switch.
        this.fragment.getInvoiceSwitch().setOpened(!this.fragment.getInvoiceSwitch().isOpened());
        if (this.fragment.getInvoiceSwitch().isOpened()) {
            this.fragment.findView(R.id.lv_display_invoice_type).setVisibility(View.VISIBLE);
        } else {
            this.fragment.findView(R.id.lv_display_invoice_type).setVisibility(View.GONE);
        }
    }
}
