/*
 * Contract through which the detail presenter drives the task detail screen: showing the detail
 * and progress list, loading state, change notification and reading the mission id. The presenter
 * itself is handed to the view through ResultCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TaskDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskProgressModel;

public interface TaskAccurateDetailView extends ResultCallback<TaskAccuratePresenter> {
    void showDetail(TaskDetailModel.ResultBean detail);

    void notifyMissionChanged();

    void hideLoading();

    void showLoading();

    void showProgressList(List<TaskProgressModel.ResultBean> data);

    String getMissionId();
}
