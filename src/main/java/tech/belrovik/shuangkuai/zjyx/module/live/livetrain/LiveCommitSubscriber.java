/*
 * Handles the reply to a live message commit by passing its result to the view as a new message.
 * The loading hooks go to the presenter's view. Errors are ignored here, so a failed commit leaves
 * the view unchanged apart from whatever the base subscriber does.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import tech.belrovik.shuangkuai.zjyx.model.LiveCommitModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class LiveCommitSubscriber extends RxSubscriber<LiveCommitModel> {
    final LiveRecordPresenter presenter;

    LiveCommitSubscriber(LiveRecordPresenter presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void _onNext(LiveCommitModel model) {
        this.presenter.view.onNewMessage(model.getResult());
    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showLoading();
    }
}
