/*
 * View contract for a batch's task list. The presenter reads the batch id and the selected status
 * through it, and pushes back the task list, the status list and the loading state.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskminedata;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel;

public interface TaskMineDataView extends ResultCallback<TaskMineDataPresenter> {
    void showDataList(List<TaskListModel.ResultBean> result);

    void hideLoading();

    void showLoading();

    void setStatusList(List<TaskStatusModel.ResultBean> data);

    int getSelectedStatus();

    String getBatchId();
}
