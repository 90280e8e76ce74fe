/*
 * Turns a select-button click into a result: it looks up the company at that position in the
 * adapter's current data and passes its id to finishWithCompany.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.admincompany;

import tech.belrovik.shuangkuai.zjyx.model.CompanyModel;

class CompanySelectListener implements AdminCompanyAdapter.OnSelectListener {

    final AdminCompanyFragment fragment;

    CompanySelectListener(AdminCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int position) {
        CompanyModel.CompanysBean company = fragment.companyAdapter.getData().get(position);
        fragment.finishWithCompany(company.getCompanyId());
    }

}
