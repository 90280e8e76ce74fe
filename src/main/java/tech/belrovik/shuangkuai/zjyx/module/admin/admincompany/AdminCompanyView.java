/*
 * View contract for the company picker: it controls the loading indicator, receives the loaded
 * companies and supplies the company id whose children the presenter should request.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.admincompany;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.CompanyModel;

public interface AdminCompanyView extends ResultCallback<AdminCompanyPresenter> {

    void showLoading();

    void hideLoading();

    void showCompanies(List<CompanyModel.CompanysBean> companys);

    String getCompanyId();
}
