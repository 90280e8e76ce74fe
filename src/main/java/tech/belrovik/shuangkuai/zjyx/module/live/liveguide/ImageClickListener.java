/*
 * Opens the larger image viewer from a thumbnail, sending the owning adapter's whole image URL
 * list as a JSON string along with the tapped position.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguide;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.module.largerimage.LargerImageActivity;

class ImageClickListener implements View.OnClickListener {
    final LiveGuideChildrenAdapter adapter;
    final BaseViewHolder holder;

    ImageClickListener(LiveGuideChildrenAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, LargerImageActivity.class);
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(adapter.mData)); // 传递URL数组字符串
        // getAdapterPosition is read at click time, not bind time, so it reflects any moves since
        // binding. For example, tapping the third of five thumbnails sends index 2 with the
        // five-URL array.
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", holder.getAdapterPosition()); // 传递当前点击的位置
        adapter.mContext.startActivity(intent);
    }
}
