/*
 * Receives a payment QR code response and passes the trade-info QR code to the order detail view
 * as its inner code. Loading is shown and hidden through the presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import tech.belrovik.shuangkuai.zjyx.model.PayOldQrCodeModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class PayQrCodeSubscriber extends RxSubscriber<PayOldQrCodeModel> {

    final OrderDetailPresenterImpl presenter;

    PayQrCodeSubscriber(OrderDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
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
    protected void _onNext(PayOldQrCodeModel payOldQrCodeModel) {
        // A null model is skipped; otherwise the code is read from result.trade_info.
        if (payOldQrCodeModel != null) {
            PayOldQrCodeModel.ResultBean.TradeInfoBean tradeInfoBean = payOldQrCodeModel.getResult().getTrade_info();
            presenter.view.setInnerCode(tradeInfoBean.getQrCode());
        }
    }

    @Override
    protected void _onError() {

    }
}
