/*
 * View contract for the order list: display orders, messages and loading, and supply the customer
 * phone used for the query.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerorder;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.CustomerOrderModel;

public interface OrderListView extends ResultCallback<OrderListPresenter> {
    void showOrders(List<CustomerOrderModel.ResultBean> orders);

    void showMessage(String s);

    void hideLoading();

    void showLoading();

    String getPhone();
}
