/*
 * Thumbnail strip adapter for poster images; rows below visibleCount show a delete icon whose
 * click goes to a ChooseItemClickListener made with this adapter, the holder and the path.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

public class PosterChooseAdapter extends CommonAdapter<String> {
    private int visibleCount;
    PosterChooseAdapter.OnDeleteListener deleteListener;

    public PosterChooseAdapter(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void removeItem(int position) {
        // Removes by index and redraws every row; visibleCount is not adjusted here, so after
        // deleting one of 3 history items the caller must set it to 2 or a non-history row keeps
        // an icon.
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        holder.loadImage(R.id.preview_Image, item);
        holder.getView(R.id.delete_iv).setVisibility(position < visibleCount ? View.VISIBLE : View.GONE);
        holder.getView(R.id.delete_iv).setOnClickListener(new ChooseItemClickListener(this, holder, item));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_poster_choose_layout;
    }

    public interface OnDeleteListener {
        void onDelete(int position, String model);
    }
}
