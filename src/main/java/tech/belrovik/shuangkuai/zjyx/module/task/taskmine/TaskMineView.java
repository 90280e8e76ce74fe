/*
 * View contract for the task batch list. It receives its presenter through
 * ResultCallback.onResult, and the batch list and loading state from the subscriber.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskmine;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;

public interface TaskMineView extends ResultCallback<TaskMinePresenter> {

    void showBatchList(List<TaskBatchModel.ResultBean> batchList);
    void hideLoading();

    void showLoading();
}
