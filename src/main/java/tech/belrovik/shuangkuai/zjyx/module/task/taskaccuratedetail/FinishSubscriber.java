/*
 * Handles the result of finishing a mission. A response with status 0 tells the view the mission
 * changed. An error shows the base subscriber's message as a toast. Loading is shown and hidden
 * through the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class FinishSubscriber extends RxSubscriber<Response<String>> {

    final TaskAccurateDetailPresenter presenter;

    FinishSubscriber(TaskAccurateDetailPresenter presenter, boolean isShowLoading, boolean isSpecial) {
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
    protected void _onNext(Response<String> stringResponse) {
        // A non-zero status produces no feedback at all.
        if (stringResponse.getStatus() == 0) {
            presenter.view.notifyMissionChanged();
        }
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }
}
