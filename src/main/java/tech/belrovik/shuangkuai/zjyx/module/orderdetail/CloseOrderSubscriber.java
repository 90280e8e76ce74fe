/*
 * Handles the result of a close-order request for the order detail presenter. It drives that
 * presenter's view for loading, the success toast and the failure message.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CloseOrderSubscriber extends RxSubscriber<Response<String>> {

    final OrderDetailPresenterImpl presenter;

    CloseOrderSubscriber(OrderDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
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
        // Only status 0 counts as success: it shows a toast and calls presenter.onStart again. Any
        // other status gets the same failure message as a request error.
        if (response.getStatus() == 0) {
            UIHelper.showToast("订单关闭成功");
            presenter.onStart();
        } else {
            presenter.view.showMessage("抱歉，订单关闭失败，请稍后重试。");
        }
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("抱歉，订单关闭失败，请稍后重试。");
    }
}
