/*
 * Handles the response to a payment request by branching on the response status and on the pay
 * type captured at construction. _onNext and _onError do nothing here, so all of the work is in
 * specialHandler.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class PayTypeSubscriber extends RxSubscriber<Response<String>> {

    final ConfirmPaymentPresenterImpl presenter;
    final String payType;

    PayTypeSubscriber(ConfirmPaymentPresenterImpl presenter, boolean isShowLoading, boolean isSpecial, String payType) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
        this.payType = payType;
    }

    @Override
    protected void _onNext(Response<String> stringResponse) {
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void specialHandler(Response<String> data) {
        // With status 0, cod and free each call their own view callback. Any other pay type hands
        // the result string to startPingppPayment.
        if (data.getStatus() == 0) {
            if ("cod".equals(this.payType)) {
                this.presenter.view.onCodOrderPlaced();
            } else if ("free".equals(this.payType)) {
                this.presenter.view.onFreeOrderPlaced();
            } else {
                this.presenter.startPingppPayment(data.getResult());
            }
        } else if (data.getStatus() == 30005) {
            if ("cod".equals(this.payType)) {
                this.presenter.view.onCodOrderPlaced();
            } else if ("free".equals(this.payType)) {
                this.presenter.view.onFreeOrderPlaced();
            }
        } else {
            // Every other status shows the server message whatever the pay type, for example
            // status 1 with pay type cod.
            this.presenter.view.showMessage(data.getMessage());
        }
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();
    }
}
