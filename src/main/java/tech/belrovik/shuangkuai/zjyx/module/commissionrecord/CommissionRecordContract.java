/*
 * Pairs a View and a Presenter for monthly commission records. The presenter keeps an int current
 * index and a list of month labels, and loads records for a given index. The view shows loading,
 * alerts, the sum, the comparison, the year, the month and two record lists.
 */
package tech.belrovik.shuangkuai.zjyx.module.commissionrecord;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.CommissionMonthRecordModel;

public interface CommissionRecordContract {
    interface View extends BaseView<Presenter> {
        BaseFragment getFragment();
        void showLoading();
        void hideLoading();
        void showAlert(String message);

        void setSum(String sum);
        void setCompare(String compare);
        void setYear(String year);
        void setMonth(String month);
        void setRecords(List<CommissionMonthRecordModel.ListBean> list1, List<CommissionMonthRecordModel.ListBean> list2);
    }

    interface Presenter extends BasePresenter {
        int getCurrent();
        ArrayList<String> getMonthList();
        void getRecord(int current);
    }
}
