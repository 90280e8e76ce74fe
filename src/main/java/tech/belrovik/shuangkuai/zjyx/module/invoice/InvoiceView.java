/*
 * View contract for the invoice form: it exposes the current type and title, and accepts either a
 * validated submit or an error message.
 */
package tech.belrovik.shuangkuai.zjyx.module.invoice;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface InvoiceView extends ResultCallback<InvoicePresenter> {
    int getInvoiceType();
    String getInvoiceTitle();

    void submit(String invoiceTitle);
    void showError(String errorMsg);
}
