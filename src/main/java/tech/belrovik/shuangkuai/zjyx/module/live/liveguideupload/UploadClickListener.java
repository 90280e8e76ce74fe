/*
 * Click handler for a row's capture view. It forwards the row's current adapter position to the
 * adapter's upload listener.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;

class UploadClickListener implements View.OnClickListener {

    final LiveGuideUploadAdapter adapter;
    final BaseViewHolder holder;

    UploadClickListener(LiveGuideUploadAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.uploadListener != null) {
            // The position is read at click time, so it matches the row even after the list has
            // been rebound.
            this.adapter.uploadListener.onUpload(view, this.holder.getAdapterPosition());
        }
    }
}
