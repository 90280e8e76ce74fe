/*
 * Handles the reply to the BestPay QR code request. Status 0 passes the QR string from the
 * result's trade info to showQrCode, which gives it to the BestPay PaymentTask. Any other status
 * sends the server message to showError. Loading is shown and dismissed through the presenter's
 * view, and _onNext and _onError do nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.paymentmethod;

import tech.belrovik.shuangkuai.zjyx.model.PayOldQrCodeModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class QrCodeSubscriber extends RxSubscriber<PayOldQrCodeModel> {

    final PaymentPresenterImpl presenter;

    QrCodeSubscriber(PaymentPresenterImpl presenter,
                     boolean isShowLoading,
                     boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(PayOldQrCodeModel responseModel) {
        // nothing
    }

    @Override
    protected void _onError() {
        // nothing
    }

    @Override
    protected void specialHandler(PayOldQrCodeModel model) {
        if (model.getStatus() == 0) {
            presenter.view.showQrCode(model.getResult().getTrade_info().getQrCode());
        } else {
            presenter.view.showError(model.getMessage());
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
