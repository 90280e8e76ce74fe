/*
 * Forwards a tap on a product row inside an order's nested list to the outer order adapter's
 * listener. It reports the order's itemView and position instead of the product row's.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

/**
 * Item条目的商品条目的点击事件转发
 */

class ItemClickForwarder implements CommonAdapter.OnItemClickListener {

    final OrderManageAdapter adapter;
    final View itemView;
    final int position;

    ItemClickForwarder(OrderManageAdapter adapter, View itemView, int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onItemClick(View view, int position) {
        // this.position就是所有订单的实际位置
        if (adapter.mOnItemClickListener != null) {
            // The inner position argument is ignored: tapping product 2 of the order at position 7
            // reports position 7 and the order row view.
            adapter.mOnItemClickListener.onItemClick(itemView, this.position);
        }
    }
}
