/*
 * Declares the view and presenter pair for a detail screen. The view exposes its list widgets and
 * text fields, plus an int status, a distribution flag and two string ids, so that the presenter
 * can read its state and fill its widgets. The presenter asks the view to show progress entries, a
 * detail result, loading, or a finished state.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.TaskDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskProgressModel;

public interface TaskAccurateDetailContract {
    interface View extends BaseView<Presenter>{
        RecyclerView getCustomerInformationRv();
        RecyclerView getContactInformationRv();
        RecyclerView getMissionProgressRv();

        void showProgress(List<TaskProgressModel.ResultBean> result);
        void showDetail(TaskDetailModel.ResultBean result);

        RecyclerView getRelationProductRv();

        int getStatus();
        boolean isDistribute();
        String getMasterId();
        String getMissionId();
        TextView getTypeTv();

        TextView getProductTv();

        TextView getStatusTv();

        TextView getStatusDesTv();

        TextView getInformationTv();

        TextView getBatchTv();

        void showLoading();

        void hideLoading();

        void finishSuccess();
    }
    /**
     * Holds three actions on the progress list and completion. removeProgress takes an int id,
     * while the view's ids are strings.
     */
    interface Presenter extends BasePresenter{
        void getProgress();
        void removeProgress(int id);
        void finish();
    }
}
