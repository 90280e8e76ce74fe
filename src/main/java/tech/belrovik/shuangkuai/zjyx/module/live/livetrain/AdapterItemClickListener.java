/*
 * Click handler tied to one view holder that passes the holder's current adapter position to the
 * adapter's deleteListener, if one is set.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;

class AdapterItemClickListener implements View.OnClickListener {
    final LiveRoomImageAdapter adapter;
    final BaseViewHolder holder;

    AdapterItemClickListener(LiveRoomImageAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time rather than bind time. A negative value means the
        // holder has no position, and the click is dropped.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        if (adapter.deleteListener != null) {
            adapter.deleteListener.onDelete(position);
        }
    }
}
