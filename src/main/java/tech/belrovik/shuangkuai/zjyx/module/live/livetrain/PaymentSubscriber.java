/*
 * Handles the reward payment request. While it runs, the view's loading dialog is shown and
 * hidden, and a response with status 0 sends the charge object from the payment certification to
 * the view's startPayment.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import tech.belrovik.shuangkuai.zjyx.model.LiveRewardModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class PaymentSubscriber extends RxSubscriber<LiveRewardModel> {
    final LiveRecordPresenter presenter;

    PaymentSubscriber(LiveRecordPresenter presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(LiveRewardModel result) {
        // Any other status starts no payment.
        if (result.getStatus() == 0) {
            LiveRewardModel.ResultBean res = result.getResult();
            String charge = res.getPaymentCertification().getCertObject();
            presenter.view.startPayment(charge);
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
