/*
 * Click listener for a tag's delete control; it asks the adapter's delete listener to remove the
 * tag at the holder's current position.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;

class TagClickListener implements View.OnClickListener {
    final TagAdapter adapter;
    final BaseViewHolder holder;

    TagClickListener(TagAdapter adapter, BaseViewHolder holder1) {
        this.adapter = adapter;
        holder = holder1;
    }

    @Override
    public void onClick(View v) {
        if (adapter.deleteListener != null) {
            // Read at click time, so it stays right after earlier tags are removed; a negative
            // value means the holder has no adapter position, and the click is ignored.
            int position = holder.getAdapterPosition();
            if (position >= 0) {
                adapter.deleteListener.onDelete(position);
            }
        }
    }
}
