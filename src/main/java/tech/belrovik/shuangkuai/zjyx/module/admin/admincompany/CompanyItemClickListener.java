/*
 * Handles taps on a company row by moving into companies that have sub-companies, or else showing
 * a toast saying the company has no subsidiaries.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.admincompany;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CompanyModel;
import tech.belrovik.shuangkuai.zjyx.model.IndexModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CompanyItemClickListener implements CommonAdapter.OnItemClickListener {

    final AdminCompanyFragment fragment;

    CompanyItemClickListener(AdminCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        CompanyModel.CompanysBean company = fragment.companyAdapter.getData().get(position);
        // Only a positive sub-company count moves down a level; a count of 0 just shows the toast.
        if (company.getSubCompanys() > 0) {
            fragment.indexAdapter.addIndex(new IndexModel(company.getCompanyId(), company.getCompanyName()));
            // companyId must change before onRefresh, because the presenter reads the id from the
            // view when it loads.
            fragment.setCompanyId(company.getCompanyId());
            fragment.onRefresh();
        } else {
            UIHelper.showToast("该企业没有子公司");
        }
    }

}
