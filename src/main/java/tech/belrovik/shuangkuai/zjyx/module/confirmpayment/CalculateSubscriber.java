/*
 * Passes a price-calculation response to the view and drives the view's loading indicator through
 * the RxSubscriber hooks.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import tech.belrovik.shuangkuai.zjyx.model.CalculateModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CalculateSubscriber extends RxSubscriber<Response<CalculateModel>> {

    final ConfirmPaymentPresenterImpl presenter;

    CalculateSubscriber(ConfirmPaymentPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Response<CalculateModel> calculateModelResponse) {
        // A null response is ignored, but a non-null response with a null result is still passed
        // on to showCalculateResult.
        if (calculateModelResponse != null) {
            CalculateModel data = calculateModelResponse.getResult();
            this.presenter.view.showCalculateResult(data);
        }
    }

    @Override
    protected void _onError() {
        // On error only the loading indicator is hidden; the view keeps whatever result it showed
        // before.
        this.presenter.view.hideLoading();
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
