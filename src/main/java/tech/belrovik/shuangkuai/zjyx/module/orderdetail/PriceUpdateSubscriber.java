/*
 * Handles the response to a price update. Success calls presenter.onStart again, and a non-zero
 * status or a request error both show the same retry message.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class PriceUpdateSubscriber extends RxSubscriber<Response<String>> {

    final OrderDetailPresenterImpl presenter;

    PriceUpdateSubscriber(OrderDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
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
        // Only status 0 counts as success, and it calls onStart without showing a toast.
        if (response.getStatus() == 0) {
            presenter.onStart();
        } else {
            presenter.view.showMessage("抱歉，价格修改失败，请稍后重试。");
        }
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("抱歉，价格修改失败，请稍后重试。");
    }
}
