/*
 * Opens the full-size image viewer when a slot's sample picture is tapped. It passes every adapter
 * item as one JSON string and the tapped row as the starting index.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.module.largerimage.LargerImageActivity;

class ImageClickListener implements View.OnClickListener {

    final LiveGuideUploadAdapter adapter;
    final BaseViewHolder holder;

    ImageClickListener(LiveGuideUploadAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.mContext, LargerImageActivity.class);
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(adapter.mData));
        // Position is read at click time, not at bind time, so the index matches the row's current
        // place in the list.
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", holder.getAdapterPosition());
        adapter.mContext.startActivity(intent);
    }
}
