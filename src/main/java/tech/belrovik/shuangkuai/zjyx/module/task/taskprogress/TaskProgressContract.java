/*
 * Declares the view and presenter contract for a task-progress screen. The view renders
 * TaskProgressModel results and exposes the save id, master id, status and required count. The
 * presenter has a single finish action.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.TaskProgressModel;

public interface TaskProgressContract {
    interface View extends BaseView<Presenter> {

        void showProgress(List<TaskProgressModel.ResultBean> resultBeans);

        void showLoading();

        void hideLoading();

        String getSaveId();

        /**
         * Both the required count and the status are plain ints, not wrapper objects, so they can
         * never be null.
         */
        int getRequireMissions();

        String getMissionMasterId();

        int getStatus();

        void finishSuccess();

        void toTaskDetail();
    }

    interface Presenter extends BasePresenter {

        /**
         * Takes no arguments, so any input it needs has to come from View getters such as
         * getSaveId and getStatus.
         */
        void finish();
    }
}
