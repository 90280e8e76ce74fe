/*
 * Reports a click on an order row to the adapter's item click listener, with the position fixed
 * when the row was bound.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerorder;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final CustomerOrderListAdapter adapter;
    final int position;

    PositionClickListener(CustomerOrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter may have no listener set, in which case the click is dropped.
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(v, position);
        }
    }
}
