/*
 * Grid adapter for room image materials. Each cell loads its image from the storage domain plus
 * the file name. When the adapter is built with showDelete, each cell shows a delete view whose
 * click goes to an AdapterItemClickListener that is given this adapter and the holder.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.view.View;
import android.widget.ImageView;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.LiveMaterialModel;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;

public class LiveRoomImageAdapter extends CommonAdapter<LiveMaterialModel.ResultBean> {
    private boolean showDelete;
    LiveRoomImageAdapter.OnDeleteListener deleteListener;

    public LiveRoomImageAdapter(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setOnDeleteListener(LiveRoomImageAdapter.OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveMaterialModel.ResultBean item, int position) {
        ImageView image = holder.getView(2131297094);
        ImageLoader.loadNoFormat(this.mContext, item.getStorageDomain() + "/" + item.getFileName(), image);
        View delete = holder.getView(2131297093);
        if (this.showDelete) {
            delete.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, so a recycled cell never keeps the listener of
            // its previous item.
            delete.setOnClickListener(new AdapterItemClickListener(this, holder));
        } else {
            delete.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getItemLayout() {
        return 2131493258;
    }

    /**
     * Receives the adapter position of the item whose delete view was tapped; the image activity
     * wires MaterialItemClickListener here.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
