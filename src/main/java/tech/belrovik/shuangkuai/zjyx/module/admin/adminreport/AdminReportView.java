/*
 * Contract between the report presenter and its screen. It covers the loading state, the
 * child-company list, the summary figures, and the company id and date range that each load reads.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.CompanyModel;

public interface AdminReportView extends ResultCallback<AdminReportPresenter> {

    void showLoading();

    void hideLoading();

    void showCompanys(List<CompanyModel.CompanysBean> mData);

    void showPreviewItems(List<String> items);

    String getDateRange();

    String getCompanyId();
}
