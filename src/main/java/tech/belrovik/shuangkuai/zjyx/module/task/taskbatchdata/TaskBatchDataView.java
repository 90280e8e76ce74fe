/*
 * Lists what the batch presenter calls on its screen: render rows, toggle the refresh spinner and
 * supply the batch id. The inherited onResult receives the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatchdata;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;

/**
 * 任务数据页
 */

public interface TaskBatchDataView extends ResultCallback<TaskBatchDataPresenter> {

    void renderList(List<TaskListModel.ResultBean> list);

    void hideRefreshing();

    void showRefreshing();

    int getBatchId();

}
