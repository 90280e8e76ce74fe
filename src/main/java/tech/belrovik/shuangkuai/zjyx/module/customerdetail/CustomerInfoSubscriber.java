/*
 * Handles the reply to the customer detail request: it routes the loading hooks to the view's
 * dialog, shows a failure dialog on error, and on success passes the customer and its notes to the
 * view.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerdetail;

import tech.belrovik.shuangkuai.zjyx.model.CustomerDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CustomerInfoSubscriber extends RxSubscriber<Response<CustomerDetailModel>> {
    final CustomerDetailPresenterImpl presenter;
    CustomerInfoSubscriber(CustomerDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("抱歉，该客户信息获取失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<CustomerDetailModel> response) {
        // A null response is ignored; otherwise presenter.customer is set before showCustomer, so
        // the presenter holds the same customer the header shows.
        if(response != null) {
            final CustomerDetailModel model = response.getResult();
            presenter.customer = model.getCustomer();
            presenter.view.showCustomer(presenter.customer);
            presenter.view.showWorkLogs(model.getWorkLogList());
        }
    }
}
