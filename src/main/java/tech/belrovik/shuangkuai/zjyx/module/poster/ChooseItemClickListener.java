/*
 * Handles a click on one image's delete button in the choose list by passing the holder's current
 * position and the image path to the adapter's delete listener, if one is set.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;

class ChooseItemClickListener implements View.OnClickListener { // 图片删除按钮的点击事件

    final PosterChooseAdapter adapter;
    final BaseViewHolder holder;
    final String path;

    ChooseItemClickListener(PosterChooseAdapter posterChooseAdapter, BaseViewHolder holder, String path) {
        this.adapter = posterChooseAdapter;
        this.holder = holder;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        // 回调删除事件
        if (adapter.deleteListener != null) {
            // The position is read when the click happens, not when the item was bound, so earlier
            // moves or removals are counted. A negative value means the holder has no position,
            // and the click then ends with no callback.
            int position = holder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            adapter.deleteListener.onDelete(position, path);
        }
    }
}
