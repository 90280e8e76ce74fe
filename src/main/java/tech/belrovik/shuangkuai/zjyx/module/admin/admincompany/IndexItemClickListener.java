/*
 * Handles taps on the breadcrumb trail by going back to the tapped company.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.admincompany;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.IndexModel;

class IndexItemClickListener implements CommonAdapter.OnItemClickListener {

    final AdminCompanyFragment fragment;

    IndexItemClickListener(AdminCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        IndexModel index = fragment.indexAdapter.getData().get(position);
        fragment.setCompanyId(index.getCompanyId());
        // Tapping the last entry, which is the current company, sets the same id again and skips
        // the reload. Any other tap cuts the trail back with truncateTo and reloads, so tapping
        // position 0 in a three-entry trail reloads the root company's children.
        if (position != fragment.indexAdapter.getData().size() - 1) {
            fragment.indexAdapter.truncateTo(position);
            fragment.onRefresh();
        }
    }

}
