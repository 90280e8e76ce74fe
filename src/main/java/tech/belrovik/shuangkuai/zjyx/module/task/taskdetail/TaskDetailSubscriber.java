/*
 * Receives the mission detail reply for the presenter. It forwards loading show and hide calls to
 * the view and passes the model's result bean to showDetail; errors produce no message.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdetail;

import tech.belrovik.shuangkuai.zjyx.model.TaskDetailModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class TaskDetailSubscriber extends RxSubscriber<TaskDetailModel> {
    final TaskDetailPresenterImpl presenter;

    TaskDetailSubscriber(TaskDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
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

    @Override
    protected void _onNext(TaskDetailModel model) {
        // Only the result bean reaches the view; the rest of the model is dropped here.
        presenter.view.showDetail(model.getResult());
    }
}
