/*
 * Handles the reply to a customer-create request for the presenter: status 0 closes the screen
 * through the view's finishWithResult, and any other outcome shows an error dialog. Loading show
 * and hide go to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CreateCustomerSubscriber extends RxSubscriber<Response<String>> {
    final CustomerEditPresenter owner;

    CreateCustomerSubscriber(CustomerEditPresenter presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        owner = presenter;
    }

    @Override
    protected void _onError() {
        owner.view.showError("抱歉，客户创建失败，请稍后重试。");
    }

    @Override
    protected void specialHandler(Response<String> response) {
        // specialHandler differs from _onNext only for a non-zero status whose message contains
        // the fixed substring: that server message is shown as is instead of the generic text.
        if (response.getStatus() == 0) {
            owner.view.finishWithResult();
        } else if (response.getMessage().contains("存在")) {
            owner.view.showError(response.getMessage());
        } else {
            owner.view.showError("抱歉，客户创建失败，请稍后重试。");
        }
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
    protected void _onNext(Response<String> it) {
        if (it.getStatus() == 0) {
            owner.view.finishWithResult();
        } else {
            owner.view.showError("抱歉，客户创建失败，请稍后重试。");
        }
    }
}
