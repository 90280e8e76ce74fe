/*
 * Shows the progress list reloaded after a removal. Loading is toggled through the view, and any
 * error appears as a toast of the base subscriber's message.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import tech.belrovik.shuangkuai.zjyx.model.TaskProgressModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ProgressSubscriber extends RxSubscriber<TaskProgressModel> {
    final TaskAccurateDetailPresenter presenter;

    ProgressSubscriber(TaskAccurateDetailPresenter presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(TaskProgressModel taskProgressModel) {
        // The list shown comes entirely from the fetch that follows the removal.
        presenter.view.showProgressList(taskProgressModel.getResult());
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
}
