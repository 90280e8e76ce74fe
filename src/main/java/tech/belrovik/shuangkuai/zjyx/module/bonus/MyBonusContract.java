/*
 * Declares the presenter and view pair for the bonus screen: the presenter gives the month list,
 * the picked index and sharing, and the view shows the month, total and records.
 */
package tech.belrovik.shuangkuai.zjyx.module.bonus;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.BonusModel;

public interface MyBonusContract {

    interface Presenter extends BasePresenter {
        ArrayList<String> getAllDate();

        /**
         * Returns an index into the list from getAllDate, not a month value.
         */
        int getCurrentDate();

        void setCurrentDate(int position);

        void share();
    }

    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void setYearAndMonth(String s);

        void setBonusSum(String s);

        void setBonusRecords(List<BonusModel.BonusesBean> bonuses);

        void showAlert(String content);

        BaseFragment getFragment();
    }
}
