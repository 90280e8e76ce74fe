/*
 * Routes one batch-list reply to the view. showLoading and hideLoading toggle the refresh spinner,
 * and _onNext passes the reply's result list to renderList. _onError runs no code here, so this
 * class never calls renderList after a failure.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatchdata;

import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class TaskBatchDataSubscriber extends RxSubscriber<TaskListModel> {
    final TaskBatchDataPresenterImpl presenter;

    TaskBatchDataSubscriber(TaskBatchDataPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(TaskListModel response) {
        presenter.view.renderList(response.getResult());
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void showLoading() {
        presenter.view.showRefreshing();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideRefreshing();
    }
}
