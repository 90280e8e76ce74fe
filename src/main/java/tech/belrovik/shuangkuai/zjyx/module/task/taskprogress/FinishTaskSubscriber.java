/*
 * Handles the reply to the finish-task request. The fragment's refresh spinner follows the request
 * through showLoading and hideLoading, and only a response with status 0 switches the view to its
 * finished state through onTaskFinished.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class FinishTaskSubscriber extends RxSubscriber<Response<String>> {
    final TaskProgressPresenterImpl presenter;

    FinishTaskSubscriber(TaskProgressPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideRefreshing();
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showRefreshing();
    }

    @Override
    protected void _onNext(Response<String> stringResponse) {
        // Any nonzero status is ignored, so the finish button and the add row stay as they were
        // and the user can try again.
        if (stringResponse.getStatus() == 0) {
            this.presenter.view.onTaskFinished();
        }
    }

    @Override
    protected void _onError() {
    }
}
