/*
 * Receives the response to the progress submit started by TaskAddPresenterImpl.submit and drives
 * the presenter's view: a status of 0 reports success, an error shows the message as a toast, and
 * the loading hooks toggle the view's loading indicator.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskadd;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class SubmitSubscriber extends RxSubscriber<Response<String>> {
    final TaskAddPresenterImpl presenter;

    SubmitSubscriber(TaskAddPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Response<String> model) {
        // Any non-zero status leads to no success call and no toast.
        if (model.getStatus() == 0) {
            presenter.view.onSaveSuccess();
        }
    }

    @Override
    protected void _onError() {
        // message is not declared here, so it comes from RxSubscriber.
        UIHelper.showToast(message);
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }
}
