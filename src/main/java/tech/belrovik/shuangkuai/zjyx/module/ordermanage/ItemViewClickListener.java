/*
 * Passes a tap on a whole order row to the adapter's item listener, using the position captured at
 * bind time. Nothing happens when no listener is set.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.view.View;

/**
 * Item条目的整体点击事件的分发监听
 */

class ItemViewClickListener implements View.OnClickListener {

    final OrderManageAdapter adapter;
    final int position;

    ItemViewClickListener(OrderManageAdapter adapter, int position) {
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
