/*
 * Receives a payment QR code response and passes its order number and QR code to the presenter's
 * view. It also routes loading indicator changes to that view.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import tech.belrovik.shuangkuai.zjyx.model.PayOldQrCodeModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

/**
 *
 * 二维码
 */

class QrCodeSubscriber extends RxSubscriber<PayOldQrCodeModel>{

    final ConfirmPaymentPresenterImpl presenter;

    /**
     * isShowLoading and isSpecial are passed to RxSubscriber unchanged.
     */
    QrCodeSubscriber(ConfirmPaymentPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(PayOldQrCodeModel orderCodeModel) {
        // A null model is skipped silently, and no update is made.
        if (orderCodeModel!=null){
            PayOldQrCodeModel.ResultBean.TradeInfoBean tradeInfoBean=orderCodeModel.getResult().getTrade_info();
            // The order sn and QR code from trade_info are handed to the view together in one
            // call.
            presenter.view.updateOrderNote(tradeInfoBean.getOrderSn(),tradeInfoBean.getQrCode());
        }
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
