/*
 * The contract the fragment implements for the presenter: reading fields, messages and dialogs,
 * returning the result and starting customer selection. onResult delivers the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.receiptinformation;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface ReceiptInformationView extends ResultCallback<ReceiptInformationPresenter> {
    void showMessage(String message);
    void dismissDialog();
    String getName();
    String getPhone();
    String getProvince();
    String getAddress();

    void returnResult(String name, String phone, String province, String address);

    void selectCustomer();
}
