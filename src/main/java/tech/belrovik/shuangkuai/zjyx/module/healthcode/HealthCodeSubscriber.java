/*
 * Handles the health-code response for HealthCodePresenterImpl. It forwards loading, hiding and
 * error events to the presenter's view and passes a non-null result to bindData. It reads
 * presenter.view directly, so the view must be attached before the request starts.
 */
package tech.belrovik.shuangkuai.zjyx.module.healthcode;

import tech.belrovik.shuangkuai.zjyx.model.HealthCodeModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class HealthCodeSubscriber extends RxSubscriber<Response<HealthCodeModel>> {

    final HealthCodePresenterImpl presenter;

    /**
     * onStart passes isShowLoading true and isSpecial false. Failures reach the user through
     * the dialog in _onError.
     */
    HealthCodeSubscriber(HealthCodePresenterImpl healthCodePresenterImpl, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = healthCodePresenterImpl;
    }

    @Override
    protected void _onError() {
        presenter.view.showLoadError();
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
    protected void _onNext(Response<HealthCodeModel> response) {
        HealthCodeModel result = response.getResult();
        // A response without a result is dropped silently, with no data binding and no error
        // dialog.
        if(result != null) {
            presenter.bindData(result);
        }
    }

}
