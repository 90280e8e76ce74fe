/*
 * Handles the order list reply. A status of 0 passes the result to the view; any other status, and
 * any error, show the same failure message. The loading display is delegated to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerorder;

import tech.belrovik.shuangkuai.zjyx.model.CustomerOrderModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class OrderListSubscriber extends RxSubscriber<CustomerOrderModel> {
    final OrderListPresenterImpl presenter;

    OrderListSubscriber(OrderListPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("抱歉，成交订单列表获取失败，请稍后重试。");
    }

    @Override
    protected void _onNext(CustomerOrderModel customerOrderModel) {
        // Only status 0 counts as success; the message is the same as on error, so the view cannot
        // tell the two apart.
        if (customerOrderModel.getStatus() == 0) {
            presenter.view.showOrders(customerOrderModel.getResult());
        } else {
            presenter.view.showMessage("抱歉，成交订单列表获取失败，请稍后重试。");
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
