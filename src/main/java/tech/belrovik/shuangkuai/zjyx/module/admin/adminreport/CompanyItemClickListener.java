/*
 * Drills into a tapped child company: pushes it onto the breadcrumb, makes it the current company
 * and reloads.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CompanyModel;
import tech.belrovik.shuangkuai.zjyx.model.IndexModel;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

class CompanyItemClickListener implements CommonAdapter.OnItemClickListener {

    final AdminReportFragment fragment;

    CompanyItemClickListener(AdminReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Any failure, such as a position outside the data or a presenter not yet attached, is
        // logged and the tap is otherwise ignored.
        try {
            CompanyModel.CompanysBean item = fragment.companyAdapter.getData().get(position);
            fragment.indexAdapter.addIndex(new IndexModel(item.getCompanyId(), item.getCompanyName()));
            // The breadcrumb entry is added before the load, so the back key and breadcrumb taps
            // can return from this level.
            fragment.setCompanyId(item.getCompanyId());

            // 有子企业时刷新列表，否则只加载该企业的概览
            if (item.getSubCompanys() > 0) {
                fragment.onRefresh();
            } else {
                fragment.presenter.loadCompanyPreview();
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }
}
