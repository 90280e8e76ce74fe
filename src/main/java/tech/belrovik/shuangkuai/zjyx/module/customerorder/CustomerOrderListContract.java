/*
 * Declares the presenter and view pair for a list of completed customer orders. The view supplies
 * a phone number, shows loading and alerts, and receives the fetched order list. The presenter
 * adds nothing beyond the base lifecycle.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerorder;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.CustomerOrderModel;

public interface CustomerOrderListContract {
    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {

        void setOrderList(List<CustomerOrderModel.ResultBean> result);

        BaseFragment getFragment();

        String getPhone();

        void showAlert(String s);

        void showLoading();

        void hideLoading();
    }
}
