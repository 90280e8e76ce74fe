/*
 * Callbacks a presenter uses to drive the customer detail screen: the loading dialog, the customer
 * header, the note list, message dialogs and the modify page, plus getCustomerId to read which
 * customer is shown.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerdetail;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.CustomerDetailModel;

public interface CustomerDetailView extends ResultCallback<CustomerDetailPresenter> {
    String getCustomerId();
    void showMessage(String msg);
    void openModifyPage(CustomerDetailModel.CustomerBean customer);
    /*
     * 等待的Dialog
     */
    void showLoading();
    void dismissLoading();
    /*
     * 显示客户信息
     */
    void showCustomer(CustomerDetailModel.CustomerBean customer);
    void showWorkLogs(List<CustomerDetailModel.WorkLogListBean> workLogs);
}
