/*
 * Receives the catalog-filtered batch list started by filterByCatalog and passes its result list
 * to showBatches. It shows the refresh indicator while the request runs and hides it afterwards.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatch;

import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class TaskBatchSubscriber extends RxSubscriber<TaskBatchModel> {
    final TaskBatchPresenterImpl presenter;

    TaskBatchSubscriber(TaskBatchPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(TaskBatchModel model) {
        // A null result list still reaches showBatches, which then shows the empty label.
        presenter.view.showBatches(model.getResult());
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
