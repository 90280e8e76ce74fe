/*
 * Forwards the template request's events to the presenter's view. Loading start and end toggle the
 * refresh spinner, and a result hands its result list to onTemplatesLoaded.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguide;

import tech.belrovik.shuangkuai.zjyx.model.TemplateModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class TemplateSubscriber extends RxSubscriber<TemplateModel> {
    final GuidePresenterImpl presenter;

    TemplateSubscriber(GuidePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        // Both flags go to RxSubscriber unchanged; GuidePresenterImpl passes true and false.
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(TemplateModel models) {
        presenter.view.onTemplatesLoaded(models.getResult());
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
    protected void _onError() {

    }
}
