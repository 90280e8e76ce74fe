/*
 * Declares the presenter and view pair for the admin report screen: the presenter has two loading
 * calls, and the view shows companies and preview strings, keeps a between value and company id,
 * and toggles loading.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.CompanyModel;

public interface AdminReportContract {

    interface Presenter extends BasePresenter {
        void getCompany();

        void getDataOnly();
    }

    interface View extends BaseView<Presenter> {
        void showCompanyView(List<CompanyModel.CompanysBean> mCompanyList);

        void showPreviewView(List<String> mInfo);

        String getBetween();

        void setBetween(String between);

        String getCompanyId();

        void setCompanyId(String companyId);

        void setDateTv(String dateTv);

        void showLoading();

        void hideLoading();
    }
}
