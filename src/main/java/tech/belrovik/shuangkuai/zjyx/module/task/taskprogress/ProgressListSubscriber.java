/*
 * Delivers the loaded progress list to the fragment. showLoading and hideLoading drive its
 * swipe-refresh spinner, and a result passes the model's entry list to showProgressList. A failure
 * shows the message held by the base subscriber as a toast.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import tech.belrovik.shuangkuai.zjyx.model.TaskProgressModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ProgressListSubscriber extends RxSubscriber<TaskProgressModel> {
    final TaskProgressPresenterImpl presenter;

    ProgressListSubscriber(TaskProgressPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(this.message);
    }

    @Override
    protected void _onNext(TaskProgressModel taskProgressModel) {
        this.presenter.view.showProgressList(taskProgressModel.getResult());
    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideRefreshing();
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showRefreshing();
    }
}
