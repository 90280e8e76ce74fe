/*
 * Handles the server reply to an answer submission made by ExamPresenter2, tying the base
 * subscriber's loading hooks to the presenter's view and opening the result screen only on a zero
 * status.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ExamCommitSubscriber extends RxSubscriber<Response<String>> {
    final ExamPresenter2 presenter;

    ExamCommitSubscriber(ExamPresenter2 presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        // The message shown comes from the inherited RxSubscriber state; no other recovery is
        // attempted.
        UIHelper.showToast(message);
    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<String> response) {
        // Only status 0 leads to navigateToResult; any other status leaves the exam screen open
        // with no feedback.
        if (response.getStatus() == 0) {
            this.presenter.view.navigateToResult();
        }
    }
}
