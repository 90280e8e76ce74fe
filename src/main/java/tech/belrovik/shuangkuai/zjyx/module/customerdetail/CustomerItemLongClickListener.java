/*
 * Forwards a note row's long-press, with the position captured at bind time, to the adapter's item
 * long-click listener, which is read when the press happens. Returning true consumes the press
 * even when no listener is set.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerdetail;

import android.view.View;

class CustomerItemLongClickListener implements View.OnLongClickListener {
    final CustomerDetailAdapter adapter;
    final int position;

    CustomerItemLongClickListener(CustomerDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.mOnItemLongClickListener != null) {
            adapter.mOnItemLongClickListener.onItemLongClick(view, position);
        }
        return true;
    }
}
