/*
 * Click handler for a row's select button that forwards the captured position to the adapter's
 * select listener. The listener is read at click time, so one set after binding still applies.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.admincompany;

import android.view.View;

class CompanyAdapterClickListener implements View.OnClickListener {

    final AdminCompanyAdapter adapter;
    final int position;

    CompanyAdapterClickListener(AdminCompanyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSelect(position);
        }
    }
}
