/*
 * Contract between a View and Presenter that, like the join contract, shows status entries and
 * TaskListModel results with loading callbacks, but whose View also supplies a String batch id.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskminedata;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel;

public interface TaskMineDataContract {
    interface View extends BaseView<Presenter> {
        /**
         * Only this View among the task list contracts carries a batch id, while getMineList takes
         * just the status.
         */
        String getBatchId();

        int getStatus();

        void showMineStatus(List<TaskStatusModel.ResultBean> list);

        void showList(List<TaskListModel.ResultBean> list);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        void getMineList(int status);
    }
}
