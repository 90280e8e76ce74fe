/*
 * Contract between a task-detail View and its Presenter: the View exposes the mission id, three
 * RecyclerViews and three TextViews for filling, plus loading, detail and accept-success
 * callbacks, while the Presenter adds only accept to the BasePresenter methods.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdetail;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.TaskDetailModel;

/**
 * Task详情
 */

public interface TaskDetailContract {
    interface View extends BaseView<Presenter> {
        RecyclerView getContactInformationRv();

        RecyclerView getInformationRv();

        RecyclerView getProductRv();

        TextView getTypeTv();

        TextView getProductTv();

        TextView getInformationTv();

        String getMissionId();

        void showLoading();

        void hideLoading();

        void showDetail(TaskDetailModel.ResultBean model);

        /**
         * Named as the success counterpart of Presenter.accept, the only action this contract
         * adds.
         */
        void acceptSuccess();
    }

    interface Presenter extends BasePresenter {
        void accept();
    }

}
