/*
 * Handles the two results of a pull-to-refresh or filter change: it sends the summary and the task
 * list to the view and toggles its loading state. Unlike the initial load, it never receives the
 * batch list.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail;

import tech.belrovik.shuangkuai.zjyx.model.TaskDataModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class RefreshDataSubscriber extends RxSubscriber<Object> {
    final TaskDataDetailPresenterImpl presenter;

    RefreshDataSubscriber(TaskDataDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void _onNext(Object o) {
        // Results may arrive in either order because the presenter merges the two requests, so
        // dispatch is by type, not by position.
        if (o instanceof TaskDataModel) {
            TaskDataModel model = (TaskDataModel) o;
            presenter.view.showSummary(model.getResult());
        } else if (o instanceof TaskListModel){
            TaskListModel model = (TaskListModel) o;
            presenter.view.showDataList(model.getResult());
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
