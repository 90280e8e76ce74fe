/*
 * Handles the result of a remind request for the order detail screen. Status 0 shows a toast
 * asking the user to wait for the merchant to ship, and any other status or a request error shows
 * a retry message.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class RemindSubscriber extends RxSubscriber<Response<String>> {

    final OrderDetailPresenterImpl presenter;

    RemindSubscriber(OrderDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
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
        // Unlike the close and price-update handlers, success here does not call
        // presenter.onStart, so the screen is not reloaded.
        if (response.getStatus() == 0) {
            UIHelper.showToast("提醒成功，请您耐心等待商家发货");
        } else {
            presenter.view.showMessage("抱歉，提醒失败，请稍后重试。");
        }
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("抱歉，提醒失败，请稍后重试。");
    }
}
