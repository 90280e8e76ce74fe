/*
 * Handles the reply to a guide submission through RxSubscriber, using the view's loading dialog
 * for the request's progress.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class UploadSubscriber extends RxSubscriber<Response<String>> {

    final GuidePresenterImpl presenter;

    /**
     * The presenter passes true for isShowLoading and false for isSpecial.
     */
    UploadSubscriber(GuidePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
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
    protected void _onError() {

    }

    @Override
    protected void _onNext(Response<String> response) {
        // Only status 0 saves and closes the screen; any other status leaves it open with no
        // message from this class.
        if (response.getStatus() == 0) {
            presenter.view.onSaveSuccess();
        }
    }
}
