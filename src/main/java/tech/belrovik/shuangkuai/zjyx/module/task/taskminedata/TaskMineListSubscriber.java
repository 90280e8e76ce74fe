/*
 * Handles a reload of only the task list. It passes the response's result straight to the view
 * without filtering, unlike the combined subscriber, which drops status-2 tasks. Loading is shown
 * and hidden on the same view.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskminedata;

import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class TaskMineListSubscriber extends RxSubscriber<TaskListModel> {

    final TaskMinePresenterImpl presenter;

    TaskMineListSubscriber(TaskMinePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(TaskListModel taskListModel) {
        presenter.view.showDataList(taskListModel.getResult());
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
}
