/*
 * Operations the presenter and its subscribers call on the progress screen: reading the mission
 * id, toggling the refresh spinner, showing the entries and switching to the finished state.
 * onResult, inherited from ResultCallback, receives the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TaskProgressModel;

public interface TaskProgressView extends ResultCallback<TaskProgressPresenter> {

    String getMissionId();

    void onBack();

    void onTaskFinished();

    void hideRefreshing();

    void showRefreshing();

    void showProgressList(List<TaskProgressModel.ResultBean> list);
}
