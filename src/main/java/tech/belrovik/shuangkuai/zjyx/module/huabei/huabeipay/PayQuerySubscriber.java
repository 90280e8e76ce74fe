/*
 * Handles the payment status query: the view's progress dialog follows the request, and a non-null
 * result goes to the view, which decides whether to advance to the next sub-order.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei.huabeipay;

import tech.belrovik.shuangkuai.zjyx.model.PayQueryModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class PayQuerySubscriber extends RxSubscriber<PayQueryModel> {
    final PayPresenterImpl presenter;

    PayQuerySubscriber(PayPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(PayQueryModel payQueryModel) {
        // A null model is dropped, so the view stays on its current sub-order.
        if (payQueryModel != null) {
            presenter.view.onQueryResult(payQueryModel);
        }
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
