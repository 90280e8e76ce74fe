/*
 * Receives the preview response for StatisticsPresenterImpl and hands a non-null model to
 * onPreviewLoaded. Loading show and hide, and errors, go to the presenter's view, whose
 * hideLoading stops the refresh spinner.
 */
package tech.belrovik.shuangkuai.zjyx.module.statistics;

import tech.belrovik.shuangkuai.zjyx.model.PreviewModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

@SuppressWarnings("ConstantConditions")
class PreviewSubscriber extends RxSubscriber<PreviewModel> {

    final StatisticsPresenterImpl presenter;

    PreviewSubscriber(StatisticsPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.hideLoading();
    }

    @Override
    protected void _onNext(PreviewModel previewModel) {
        // A null model is dropped, so the grid keeps its previous values.
        if (previewModel != null) {
            presenter.onPreviewLoaded(previewModel);
        }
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
