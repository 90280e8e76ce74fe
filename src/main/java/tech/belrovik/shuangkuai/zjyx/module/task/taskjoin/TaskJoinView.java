/*
 * Contract the joined-missions fragment fulfils: store the loaded statuses, report the selected
 * status for reloads, render missions and toggle the loading spinner. The presenter arrives
 * through onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskjoin;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel;

public interface TaskJoinView extends ResultCallback<TaskJoinPresenter> {
    void setStatuses(List<TaskStatusModel.ResultBean> results);

    int getStatus();

    void showMissions(List<TaskListModel.ResultBean> items);

    void showLoading();

    void hideLoading();
}
