/*
 * Contract for a customer detail screen. The view supplies the customer id, shows the customer and
 * its work-log remarks, raises alerts and opens editing. The presenter adds remarks and deletes
 * them by work-time id, and exposes the customer's phone and product ids to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerdetail;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.CustomerDetailModel;

public interface CustomerDetailContract {
    interface Presenter extends BasePresenter {
        void deleteRemark(String workTimeId);

        void addRemark(String remark);

        String getPhone();

        ArrayList<String> getProductIds();
    }

    interface View extends BaseView<Presenter> {
        void showAlert(String message);

        void showLoading();

        void hideLoading();

        void setCustomer(CustomerDetailModel.CustomerBean customer);

        void setRemark(List<CustomerDetailModel.WorkLogListBean> workLogList);

        String getCustomerId();

        void setIcon();

        void toEdit(CustomerDetailModel.CustomerBean customer);
    }
}
