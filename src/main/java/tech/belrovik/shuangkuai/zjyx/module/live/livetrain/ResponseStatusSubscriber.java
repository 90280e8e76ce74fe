/*
 * Handles a request whose reply is a plain status. Status 0 tells the view the live has ended; any
 * other status, and any error, change nothing. Showing and hiding the loading indicator go to the
 * presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ResponseStatusSubscriber extends RxSubscriber<Response<String>> {
    final LiveRecordPresenter presenter;

    ResponseStatusSubscriber(LiveRecordPresenter presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<String> response) {
        if (response.getStatus() == 0) {
            this.presenter.view.onLiveEnded();
        }

    }
}
