/*
 * Receives the three results of the initial load, passes each to the view according to its runtime
 * model type, and drives the view's loading indicator. Errors are shown as a toast of the base
 * class's message.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail;

import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskDataModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class InitDataSubscriber extends RxSubscriber<Object> {
    final TaskDataDetailPresenterImpl presenter;

    InitDataSubscriber(TaskDataDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void _onNext(Object o) {
        // The stream is typed as Object because it concatenates three different response models,
        // so each item is dispatched by instanceof. An item of any other type is ignored.
        if (o instanceof TaskBatchModel) {
            TaskBatchModel model = (TaskBatchModel) o;
            presenter.view.showBatchList(model.getResult());
        } else if (o instanceof TaskDataModel) {
            TaskDataModel model = (TaskDataModel) o;
            presenter.view.showSummary(model.getResult());
        } else if (o instanceof TaskListModel) {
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
