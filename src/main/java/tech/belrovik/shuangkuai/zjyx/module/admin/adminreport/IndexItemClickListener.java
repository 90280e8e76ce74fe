/*
 * Jumps back to a breadcrumb level when it is tapped, dropping every deeper level.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.IndexModel;

class IndexItemClickListener implements CommonAdapter.OnItemClickListener {

    final AdminReportFragment fragment;

    IndexItemClickListener(AdminReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        IndexModel item = fragment.indexAdapter.getData().get(position);
        fragment.setCompanyId(item.getCompanyId());
        // Tapping the last entry, the current company, does not reload. Otherwise, for example,
        // tapping position 0 in [A, B, C] keeps [A] and reloads for A.
        if (position != fragment.indexAdapter.getData().size() - 1) {
            fragment.indexAdapter.truncateTo(position);
            fragment.onRefresh();
        }
    }
}
