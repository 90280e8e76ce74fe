/*
 * Declares the presenter and view pair for the award screen: the presenter loads data, and the
 * view shows award items, toggles loading and reports a cloud flag.
 */
package tech.belrovik.shuangkuai.zjyx.module.award;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.AwardModel;

public interface AwardContract {

    interface Presenter extends BasePresenter {
        void getData();
    }

    interface View extends BaseView<Presenter> {
        void showAwardView(List<AwardModel.AwardsBean> awards);

        void showLoading();

        void hideLoading();

        boolean isCloud();

        void setAwardView();
    }
}
