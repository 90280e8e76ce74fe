/*
 * Defines the two sides of a customer-edit screen. The view offers one String setter per customer
 * field, plus loading, alert, save-as dialog and exit hooks, and supplies the customer id and the
 * host fragment. The presenter mirrors those fields with modify methods, but takes level and buy
 * rating as ints and targets as a bean list.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.CustomerDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.TargetModel;

public interface CustomerModifyContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        String getCustomerId();

        BaseFragment getFragment();

        // 更新各个数据
        void setName(String name);

        void setPhone(String phone);

        void setAddress(String address);

        void setEmail(String email);

        void setIntention(String intention);

        void setTarget(String target);

        void setLevel(String level);

        void setBuyRating(String buyRating);

        /**
         * Receives the same bean list type that modifyTarget accepts, while setTarget takes only a
         * String.
         */
        void showTargetSelector(List<TargetModel.ResultBean> resultBeanList);

        // 保存
        void save();

        void showSaveAsDialog();

        void successAndExit();

        void showAlert(String message);
    }

    interface Presenter extends BasePresenter {

        void parse(CustomerDetailModel.CustomerBean customer);

        void modifyName(String name);

        void modifyPhone(String phone);

        void modifyAddress(String address);

        void modifyEmail(String email);

        void modifyIntention(String intention);

        void modifyTarget(List<TargetModel.ResultBean> list);

        /**
         * Takes an int, whereas setLevel and setBuyRating take Strings.
         */
        void modifyLevel(int level);

        void modifyBuyRating(int buyRating);

        void getTargetList();

        String getIntention();

        void createCustomerByPhone(String phone);
    }
}
