/*
 * Receives the merged stream of task-detail and task-progress responses started by the presenter's
 * onStart. It routes each response to the matching view method and shows or hides the view's
 * loading indicator.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import tech.belrovik.shuangkuai.zjyx.model.TaskDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskProgressModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class DetailSubscriber extends RxSubscriber<Object> {
    final TaskAccurateDetailPresenter presenter;

    DetailSubscriber(TaskAccurateDetailPresenter presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Object o) {
        // The merged stream can emit the two model types in either order, so each item is routed
        // by its runtime type. Any other type is dropped.
        if (o instanceof TaskDetailModel) {
            TaskDetailModel model = (TaskDetailModel) o;
            presenter.view.showDetail(model.getResult());
        } else if(o instanceof TaskProgressModel){
            TaskProgressModel progressModel = (TaskProgressModel) o;
            presenter.view.showProgressList(progressModel.getResult());
        }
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
