/*
 * Click handler for a LiveTrainAdapter row that reports to contentClickListener, if one is set,
 * the row's position together with the title and image URL captured when the listener was made.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;

class TrainItemClickListener implements View.OnClickListener {
    final LiveTrainAdapter adapter;
    final BaseViewHolder holder;
    final String title;
    final String imageUrl;

    TrainItemClickListener(LiveTrainAdapter adapter, BaseViewHolder holder, String title, String imageUrl) {
        this.adapter = adapter;
        this.holder = holder;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        if (adapter.contentClickListener != null) {
            // The position and selectedPosition are read at click time, so they show the adapter's
            // state when tapped rather than when the row was bound.
            adapter.contentClickListener.onContentClick(holder.getAdapterPosition(),
                    title, imageUrl, adapter.selectedPosition);
        }
    }
}
