/*
 * Receives the batch list response and passes it, together with loading start and end, to the view
 * that the presenter holds.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskmine;

import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class TaskMineSubscriber extends RxSubscriber<Object> {
    final TaskMinePresenterImpl presenter;

    TaskMineSubscriber(TaskMinePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }


    @Override
    protected void _onNext(Object o) {
        // Values of any other type are ignored. For a TaskBatchModel, its result list goes to
        // showBatchList as it is, possibly null.
        if (o instanceof TaskBatchModel) {
            TaskBatchModel model = (TaskBatchModel) o;
            presenter.view.showBatchList(model.getResult());
        }
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        // Loading start and end are forwarded to the view, which toggles its swipe refresh
        // spinner.
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
