/*
 * Turns a click on a nested product item into a click on the stored order row view.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerorder;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class ItemViewClickListener implements CommonAdapter.OnItemClickListener {
    final CustomerOrderListAdapter adapter;
    final View itemView;

    ItemViewClickListener(CustomerOrderListAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignores the product position and replays the click on the order row, whose own listener
        // then reports the order.
        itemView.performClick();
    }
}
