/*
 * Declares the view and presenter contract for a task-partner screen. The view shows
 * TaskPartnerModel results, toggles loading and supplies mission and batch identifiers. The
 * presenter offers one action, distributing by a list of mobiles.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskpartner;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.TaskPartnerModel;

public interface TaskPartnerContract {
    interface View extends BaseView<Presenter> {

        void showResult(List<TaskPartnerModel.ResultBean> resultBeans);

        void showLoading();

        void hideLoading();

        String getMissionId();

        void distributeSuccess();

        String getBatchId();

        /**
         * Declared as ArrayList rather than List, so implementations must hand back that concrete
         * mutable type.
         */
        ArrayList<String> getMissionIds();

    }

    interface Presenter extends BasePresenter {

        /**
         * Mobiles arrive as plain strings and nothing is returned, so any outcome reaches the view
         * only through its methods, such as distributeSuccess.
         */
        void distribute(List<String> mobiles);
    }
}
