/*
 * Forwards a long press on one row to the adapter's item long-click listener, along with the row
 * position captured when the listener was built.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.view.View;

/**
 * 条目长按
 */
class CustomerItemLongClickListener implements View.OnLongClickListener {
    final CustomerManagerAdapter adapter;
    final int position;

    CustomerItemLongClickListener(CustomerManagerAdapter customerManagerAdapter, int position) {
        this.adapter = customerManagerAdapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.mOnItemLongClickListener != null) {
            adapter.mOnItemLongClickListener.onItemLongClick(view, position);
        }
        // Returning true consumes the long press even when no listener is set.
        return true;
    }
}
