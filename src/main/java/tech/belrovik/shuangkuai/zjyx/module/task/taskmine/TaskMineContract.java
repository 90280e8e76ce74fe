/*
 * Contract with the same View and Presenter shape as the join contract, except that showList
 * receives TaskBatchModel results instead of TaskListModel ones.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskmine;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel;

public interface TaskMineContract {
    interface View extends BaseView<Presenter> {
        int getStatus();

        void showMineStatus(List<TaskStatusModel.ResultBean> list);

        void showList(List<TaskBatchModel.ResultBean> list);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        /**
         * Status is passed in explicitly, though the View also exposes it through getStatus.
         */
        void getMineList(int status);
    }
}
