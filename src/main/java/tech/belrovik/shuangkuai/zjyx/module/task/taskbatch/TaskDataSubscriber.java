/*
 * Receives the merged responses from loadAll, typed as Object because catalogs and batches share
 * one stream, and sends each to the matching view method by its runtime type. The refresh
 * indicator is shown at the start of the merged load and hidden at its end.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatch;

import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskCatalogModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class TaskDataSubscriber extends RxSubscriber<Object> {
    final TaskBatchPresenterImpl presenter;

    TaskDataSubscriber(TaskBatchPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Object t) {
        // Routing depends on type checks, not arrival order. A value of any other type, or null
        // (instanceof is false for null), matches no branch and is dropped.
        if (t instanceof TaskCatalogModel) {
            TaskCatalogModel model = (TaskCatalogModel) t;
            presenter.view.showCatalogs(model.getResult());
        } else if (t instanceof TaskStatusModel) {
            TaskStatusModel model = (TaskStatusModel) t;
            presenter.view.showStatuses(model.getResult());
        } else if (t instanceof TaskBatchModel) {
            TaskBatchModel model = (TaskBatchModel) t;
            presenter.view.showBatches(model.getResult());
        }
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void showLoading() {
        presenter.view.showRefresh();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideRefresh();
    }
}
