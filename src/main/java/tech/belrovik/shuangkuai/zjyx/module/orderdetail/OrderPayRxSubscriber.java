/*
 * Subscriber for the pay-order response that routes the base class's loading hooks to the
 * presenter's view and reloads the order detail when the response status is 0.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class OrderPayRxSubscriber extends RxSubscriber<Response<String>> {
    private final OrderDetailPresenterImpl presenter;

    OrderPayRxSubscriber(OrderDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<String> response) {
        // Status 0 restarts the presenter to reload the order; any other status leaves the screen
        // unchanged.
        if (response.getStatus() == 0) {
            presenter.onStart();
        }
    }

    @Override
    protected void _onError() {

    }
}
