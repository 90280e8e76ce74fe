/*
 * Handles a QR code payment response: status 0 shows the QR code from the trade info, and any
 * other status shows the server message.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import tech.belrovik.shuangkuai.zjyx.model.PayOldQrCodeModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class QrCodeSubscriber2 extends RxSubscriber<PayOldQrCodeModel> {

    final ConfirmPaymentPresenterImpl presenter;

    QrCodeSubscriber2(ConfirmPaymentPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(PayOldQrCodeModel payOldQrCodeModel) {
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void specialHandler(PayOldQrCodeModel data) {
        // The result, trade info and QR code are read without null checks, so a status 0 response
        // has to carry all three.
        if (data.getStatus() == 0) {
            this.presenter.view.showPayQrCode(data.getResult().getTrade_info().getQrCode());
        } else {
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
