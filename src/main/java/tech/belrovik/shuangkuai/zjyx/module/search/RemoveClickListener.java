/*
 * Click handler for a history row's delete button. It reports the holder's adapter position to the
 * adapter's RemoveListener and does nothing if none is set.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;

class RemoveClickListener implements View.OnClickListener {
    final RecordAdapter adapter;
    final BaseViewHolder holder;

    RemoveClickListener(RecordAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (null != adapter.removeListener) {
            // The position may be -1 when the row is unbound, and HistoryRemover rejects that
            // value.
            adapter.removeListener.remove(holder.getAdapterPosition());
        }
    }
}
