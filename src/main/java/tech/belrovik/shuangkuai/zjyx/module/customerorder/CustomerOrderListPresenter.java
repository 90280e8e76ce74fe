/*
 * Fetches the order list for the view's phone number and hands the outcome back to the view. The
 * constructor registers itself on the view. subscribe then builds the request from getPhone and
 * runs it through RxManager, with a subscriber that toggles the view's loading state. Only a
 * response with status 0 reaches setOrderList; any other status, or a request error, shows the
 * same alert.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerorder;

import tech.belrovik.shuangkuai.zjyx.api.customer.Customer;
import tech.belrovik.shuangkuai.zjyx.api.customer.CustomerParams;
import tech.belrovik.shuangkuai.zjyx.model.CustomerOrderModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

public class CustomerOrderListPresenter implements CustomerOrderListContract.Presenter {
    private CustomerOrderListContract.View          mView;

    public CustomerOrderListPresenter(CustomerOrderListContract.View view) {
        mView = view;
        // Gives the view its presenter reference straight away, so the view can trigger subscribe
        // later.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        RxManager.getInstance().doSubscribe(mView,
                NetManager.create(Customer.class).orderList(CustomerParams.createOrderList(mView.getPhone())),
                new RxSubscriber<CustomerOrderModel>(true, false) {
            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void _onError() {
                mView.showAlert("抱歉，成交订单列表获取失败，请稍后重试。");
            }

            @Override
            protected void _onNext(CustomerOrderModel customerOrderModel) {
                // Status 0 is the only value treated as success, and the result list is passed to
                // the view unchanged.
                if(customerOrderModel.getStatus() == 0){
                    mView.setOrderList(customerOrderModel.getResult());
                }else{
                    mView.showAlert("抱歉，成交订单列表获取失败，请稍后重试。");
                }
            }
        });
    }

    @Override
    public void unSubscribe() {

    }
}
