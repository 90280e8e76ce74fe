/*
 * Handles the server's reply to a mission acceptance request. Loading callbacks go to the
 * presenter's view, and a failure shows the inherited message as a toast. A reply whose status is
 * 0 tells the view the mission was received.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ConfirmSubscriber extends RxSubscriber<Response<String>> {
    final TaskDetailPresenterImpl presenter;

    ConfirmSubscriber(TaskDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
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
        // Only status 0 counts as success; any other status ends the request without a message to
        // the user.
        if (stringResponse.getStatus() == 0) {
            presenter.view.showReceiveSuccess();
        }
    }
}
