/*
 * Contract the presenter uses to read request parameters (admin flag, batch, company, date range)
 * from the screen and to push back the batch list, summary, task list and loading state.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskDataModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;

public interface TaskDataDetailView extends ResultCallback<TaskDataDetailPresenter>{
    boolean isAdmin();

    String getBatchId();

    void showBatchList(List<TaskBatchModel.ResultBean> batchList);

    String getCompanyId4();

    String getStartDate();

    String getEndDate();

    void hideLoading();

    void showDataList(List<TaskListModel.ResultBean> data);

    void showLoading();

    void showSummary(TaskDataModel.ResultBean summary);
}
