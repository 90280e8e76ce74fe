/*
 * Receives one customer's details for the presenter: with status 0 the customer inside the result
 * is handed to loadCustomer, while a non-zero status or an error shows the same retrieval-failure
 * dialog. Loading show and hide go to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import tech.belrovik.shuangkuai.zjyx.model.CustomerDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CustomerDetailSubscriber extends RxSubscriber<Response<CustomerDetailModel>> {
    final CustomerEditPresenter owner;

    CustomerDetailSubscriber(CustomerEditPresenter presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        owner = presenter;
    }

    /**
     * _onError gets no error detail, so every failure shows the same fixed text.
     */
    @Override
    protected void _onError() {
        owner.view.showError("抱歉，该客户信息获取失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        owner.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        owner.view.showLoading();
    }

    @Override
    protected void _onNext(Response<CustomerDetailModel> it) {
        if (it.getStatus() == 0) {
            owner.loadCustomer(it.getResult().getCustomer());
        } else {
            owner.view.showError("抱歉，该客户信息获取失败，请稍后重试。");
        }
    }
}
