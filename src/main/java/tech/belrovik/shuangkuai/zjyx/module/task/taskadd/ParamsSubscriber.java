/*
 * Delivers the parameter list fetched for a new progress entry to the view and drives the view's
 * loading dialog. Its error hook does nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskadd;

import tech.belrovik.shuangkuai.zjyx.model.TaskAddModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ParamsSubscriber extends RxSubscriber<TaskAddModel> {
    final TaskAddPresenterImpl presenter;

    ParamsSubscriber(TaskAddPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(TaskAddModel paramModel) {
        // The view builds a new adapter from this list each time it arrives.
        presenter.view.showParams(paramModel.getResult());
    }

    @Override
    protected void _onError() {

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
