/*
 * Defines the contract between the customer manager screen and its presenter. The presenter reads
 * the view's current tab (isRegular), search keyword and tag target when it builds requests. The
 * view receives filtered customer lists, filter-state updates, pop-ups and alerts. The presenter
 * offers filter actions for the regular and intention tabs, a reload for each tab, tag-list
 * loading and customer deletion.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.customer.CustomerParams;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.CustomerModel;

public interface CustomerManagerContract {
    interface View extends BaseView<Presenter> {

        boolean isRegular();

        String getKeyword();

        String getTarget();

        void showLoading();

        void hideLoading();

        void showAlert(String msg);

        /**
         * isRegular tells the view which tab the list belongs to, since both tabs deliver their
         * results through this one method.
         */
        void setData(List<CustomerModel.ResultBean> list, boolean isRegular);

        void setFilterRegular(CustomerParams.CustomerRegularType regularType);

        void setFilterIntention(CustomerParams.CustomerLevel level, CustomerParams.CustomerBuyRating buyRating);

        void showActionPop(android.view.View anchor, int position, List<CustomerModel.ResultBean> list);

        void showOptionsPop();

        void showTargetListDialog(List<String> list);
    }

    interface Presenter extends BasePresenter {
        void onActionClick(android.view.View view, int position, List<CustomerModel.ResultBean> item);

        void getRegularAll();

        void getRegularOrderCount();

        void getIntentionAll();

        void getIntentionLevel(CustomerParams.CustomerLevel level);

        void getIntentionBuyRating(CustomerParams.CustomerBuyRating buyRating);

        void getRegular();

        void getIntention();

        void getTargetList();

        void deleteCustomer(String customerId);
    }
}
