/*
 * Validates the invoice form when the toolbar menu is tapped and either reports an error or
 * submits the form. The constructor registers this presenter with the view through onResult, and
 * no state is kept between clicks.
 */
package tech.belrovik.shuangkuai.zjyx.module.invoice;

import android.text.TextUtils;
import android.view.View;

public class InvoicePresenterImpl implements InvoicePresenter {
    private InvoiceView view;

    public InvoicePresenterImpl(InvoiceView _view) {
        this.view = _view;
        view.onResult(this);
    }

    @Override
    public void onMenuClick(View menu /* 右菜单 */) {
        int invoiceType;
        String invoiceTitle;

        invoiceType = view.getInvoiceType();
        invoiceTitle = view.getInvoiceTitle();

        // Any type other than None needs a non-empty title. For example, Personal with "" shows an
        // error, while None with "" is submitted with the empty title.
        if (InvoiceType.parse(invoiceType) != InvoiceType.None && TextUtils.isEmpty(invoiceTitle)) {
            // 若开启发票，则发票抬头不能为空
            view.showError("请输入发票抬头");
        } else {
            // 通过验证
            view.submit(invoiceTitle);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
