/*
 * Handles the QR code fetch. It shows the view's progress while the request runs, dismisses it
 * afterwards, and passes the returned trade QR string to the view for drawing.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei.huabeipay;

import tech.belrovik.shuangkuai.zjyx.model.PayOldQrCodeModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class PayQrCodeSubscriber extends RxSubscriber<PayOldQrCodeModel> {
    final PayPresenterImpl presenter;

    PayQrCodeSubscriber(PayPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(PayOldQrCodeModel payOldQrCodeModel) {
        // The result, its trade info and its QR code are read without null checks, so the response
        // must contain all three.
        presenter.view.showQrCode(payOldQrCodeModel.getResult().getTrade_info().getQrCode());
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissProgress();
    }

    @Override
    protected void showLoading() {
        presenter.view.showProgress();

    }
}
