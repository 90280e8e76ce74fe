/*
 * Receives a status-filtered mission list for the join screen. It forwards loading state to the
 * view, shows any error message as a toast and passes the result list to showMissions.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskjoin;

import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class TaskListSubscriber extends RxSubscriber<TaskListModel> {
    final TaskJoinPresenterImpl presenter;

    TaskListSubscriber(TaskJoinPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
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
    protected void _onNext(TaskListModel model) {
        // Only the mission list is replaced; the statuses stay as they were first loaded.
        presenter.view.showMissions(model.getResult());
    }
}
