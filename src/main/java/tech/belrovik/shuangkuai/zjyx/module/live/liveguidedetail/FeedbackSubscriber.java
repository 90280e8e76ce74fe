/*
 * Routes the feedback request's events to the presenter's view. It toggles the refresh spinner on
 * loading start and end, and passes each result's list to onFeedbacksLoaded.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguidedetail;

import tech.belrovik.shuangkuai.zjyx.model.FeedBackModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class FeedbackSubscriber extends RxSubscriber<FeedBackModel> {
    final DetailPresenterImpl presenter;

    FeedbackSubscriber(DetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        // Both flags go straight to RxSubscriber; DetailPresenterImpl passes true for
        // isShowLoading and false for isSpecial.
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(FeedBackModel feedBackModel) {
        presenter.view.onFeedbacksLoaded(feedBackModel.getResult());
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
