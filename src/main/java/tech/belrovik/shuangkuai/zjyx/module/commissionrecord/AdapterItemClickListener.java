/*
 * Forwards a click on one list row to the adapter's item click listener, passing the row position
 * fixed when this listener was made; nothing happens while no listener is set.
 */
package tech.belrovik.shuangkuai.zjyx.module.commissionrecord;

import android.view.View;

class AdapterItemClickListener implements View.OnClickListener {
    final CommissionRecordAdapter      adapter;
    final int position;

    AdapterItemClickListener(CommissionRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(v, position);
        }
    }
}
