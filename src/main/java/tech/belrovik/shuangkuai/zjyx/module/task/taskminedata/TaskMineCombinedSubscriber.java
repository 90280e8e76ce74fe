/*
 * Takes the merged emissions of the task-list and status-list requests in one subscriber, tells
 * them apart by runtime type, filters each, and hands the result to the presenter's view. The
 * loading indicator is shown and hidden on that same view.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskminedata;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class TaskMineCombinedSubscriber extends RxSubscriber<Object> {

    final TaskMinePresenterImpl presenter;

    TaskMineCombinedSubscriber(TaskMinePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    /**
     * Observable.merge emits both responses through one stream, so the element type is Object and
     * each emission is routed with instanceof. An emission of any other type is ignored.
     */
    @Override
    protected void _onNext(Object obj) {
        if (obj instanceof TaskStatusModel) {
            TaskStatusModel model = (TaskStatusModel) obj;
            List<TaskStatusModel.ResultBean> beans = new ArrayList<>();
            // On an empty result the loop is skipped, and the view still receives a new, empty
            // list.
            if (model.getResult().size() > 0) {
                for (TaskStatusModel.ResultBean bean :
                        model.getResult()) {
                    // Leave out the "already distributed" status
                    if (!TextUtils.equals("已派发", bean.getName())) {
                        beans.add(bean);
                    }
                }
            }
            presenter.view.setStatusList(beans);
        } else if (obj instanceof TaskListModel) {
            TaskListModel model = (TaskListModel) obj;
            List<TaskListModel.ResultBean> beans = new ArrayList<>();
            if (model.getResult().size() > 0) {
                for (TaskListModel.ResultBean bean :
                        model.getResult()) {
                    // Leave out tasks with status 2
                    if (bean.getStatus() != 2) {
                        beans.add(bean);
                    }
                }
            }
            presenter.view.showDataList(beans);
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

    @Override
    protected void _onError() {

    }
}
