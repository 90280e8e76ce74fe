/*
 * Consumes the merged stream from TaskJoinPresenterImpl.onStart, where the status list and the
 * mission list arrive as separate items of one Object stream. Each item is told apart by its
 * runtime type: status replies are filtered and go to setStatuses, list replies go to
 * showMissions, and anything else is ignored. Loading calls go to the view, and errors show the
 * message as a toast.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskjoin;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class TaskJoinDataSubscriber extends RxSubscriber<Object> {
    final TaskJoinPresenterImpl presenter;

    TaskJoinDataSubscriber(TaskJoinPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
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

    @Override
    protected void _onNext(Object o) {
        if (o instanceof TaskStatusModel) {
            TaskStatusModel statusModel = (TaskStatusModel) o;
            List<TaskStatusModel.ResultBean> items = new ArrayList<>();
            // An empty result still sends an empty, non-null list, so the filter dialog can still
            // open, with no entries.
            if (statusModel.getResult().size() > 0) {
                for (TaskStatusModel.ResultBean statusModel1 : statusModel.getResult()) {
                    // The status whose name equals this fixed label is dropped, so it never
                    // appears as a filter choice.
                    if (!TextUtils.equals("已派发", statusModel1.getName())) {
                        items.add(statusModel1);
                    }
                }
            }
            presenter.view.setStatuses(items);
        } else if (o instanceof TaskListModel) {
            TaskListModel listModel = (TaskListModel) o;
            presenter.view.showMissions(listModel.getResult());
        }
    }
}
