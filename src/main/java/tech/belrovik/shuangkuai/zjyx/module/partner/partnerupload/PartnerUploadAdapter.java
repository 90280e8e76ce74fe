/*
 * Shows photo paths in a grid whose last entry is the add tile and every other entry a thumbnail
 * with a delete icon. Delete taps go through DeleteClickListener to deleteListener with the row's
 * current position.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import android.view.View;
import android.widget.ImageView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;

/**
 * 用来提供九宫格似的图片adapter
 */
public class PartnerUploadAdapter extends CommonAdapter<String> {

    /**
     * Read by DeleteClickListener; while it is null, delete taps do nothing.
     */
    OnDeleteListener deleteListener;

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void removeItem(int index) {
        mData.remove(index);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_with_pic;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        ImageView imageView = holder.getView(R.id.iv_origin);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        if (position == mData.size() - 1) {//当前需要显示为拍照按钮
            ImageLoader.loadNoFormat(mContext, R.drawable.icon_take_photo, imageView);
            // The tile hides once it sits at position 5 or later: with five photos the list has
            // six entries and the tile at position 5 is gone; with four it stays visible.
            imageView.setVisibility(position >= 5 ? View.GONE : View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
        } else {//当前为图片
            ImageLoader.loadOverride(mContext, item, imageView,
                    mContext.getResources().getDimensionPixelSize(R.dimen.width_70),
                    mContext.getResources().getDimensionPixelSize(R.dimen.width_70));
            ivDelete.setVisibility(View.VISIBLE);
        }
        // A new listener per bind reads the holder's position at click time, so a removal does not
        // leave a stale position behind.
        ivDelete.setOnClickListener(new DeleteClickListener(this, holder));
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
