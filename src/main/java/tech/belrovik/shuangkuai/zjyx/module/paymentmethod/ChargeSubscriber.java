/*
 * Handles the server's reply to a charge request from PaymentPresenterImpl and steers the payment
 * screen with it. A zero status either ends at a pending order for cash on delivery or passes the
 * returned charge to Ping++. Any other status shows the server message as an error. All reply
 * logic lives in specialHandler, and loading is shown and dismissed through the presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.paymentmethod;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

/**
 * Handles the charge reply; payExtra is the order number handed on to the Ping++ step.
 */
class ChargeSubscriber extends RxSubscriber<Response<String>> {

    final PaymentPresenterImpl presenter;
    final String payMethod;
    final String payExtra;

    ChargeSubscriber(PaymentPresenterImpl presenter,
                     boolean isShowLoading,
                     boolean isSpecial,
                     String payMethod,
                     String payExtra) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
        this.payMethod = payMethod;
        this.payExtra = payExtra;
    }

    @Override
    protected void _onNext(Response<String> response) {

    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void specialHandler(Response<String> response) {
        // Example: payMethod "alipay" with status 0 sends getResult() on as the Ping++ charge,
        // while payMethod "cod" with status 0 skips Ping++ and marks the order pending.
        if (response.getStatus() == 0) {
            if ("cod".equals(payMethod)) {
                presenter.view.onPayPending();
            } else {
                presenter.createPingppPayment(response.getResult(), payExtra);
            }
        } else {
            presenter.view.showError(response.getMessage());
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
