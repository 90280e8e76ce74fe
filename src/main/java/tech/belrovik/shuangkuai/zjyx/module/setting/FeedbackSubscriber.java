/*
 * Handles the result of the feedback request and drives the presenter's view. It shows and hides
 * the loading dialog around the request. On status 0 it shows a thank-you toast, closes the dialog
 * and clears the input. Any other outcome shows the failure reminder.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class FeedbackSubscriber extends RxSubscriber<Response<String>> {
    final SettingPresenterImpl presenter;

    FeedbackSubscriber(SettingPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.showFeedbackError();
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
    protected void _onNext(Response<String> stringResponse) {
        // Status 0 is the only success, so any other status, like a request error, ends in
        // showFeedbackError.
        if (stringResponse.getStatus() == 0) {
            UIHelper.showToast("意见反馈发送成功，谢谢您的建议");
            presenter.view.dismissFeedbackDialog();
            presenter.view.clearFeedbackInput();
        } else {
            presenter.showFeedbackError();
        }
    }
}
