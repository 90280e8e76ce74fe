/*
 * Company-list contract: the presenter's getCompany pairs with the view's showCompanyView, which
 * takes the company beans, and with its showLoading and hideLoading calls.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.admincompany;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.CompanyModel;

public interface AdminCompanyContract {
    interface Presenter extends BasePresenter {

        void getCompany();
    }

    interface View extends BaseView<Presenter> {

        void showCompanyView(List<CompanyModel.CompanysBean> companys);

        /**
         * The view holds the selected company id, and this getter and setter pair give the
         * presenter access to it.
         */
        String getCompanyId();

        void setCompanyId(String companyId);

        void hideLoading();

        void showLoading();
    }
}
