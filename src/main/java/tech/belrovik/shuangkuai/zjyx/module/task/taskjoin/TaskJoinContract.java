/*
 * Contract between a task list View and its Presenter: the View supplies an int status, shows
 * status entries and a TaskListModel result list, and toggles loading, while the Presenter offers
 * getMineList keyed by status.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskjoin;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel;

public interface TaskJoinContract {
    interface View extends BaseView<Presenter> {
        int getStatus();

        void showMineStatus(List<TaskStatusModel.ResultBean> list);

        void showList(List<TaskListModel.ResultBean> list);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes an int status, the same type the View's getStatus returns.
         */
        void getMineList(int status);
    }
}
