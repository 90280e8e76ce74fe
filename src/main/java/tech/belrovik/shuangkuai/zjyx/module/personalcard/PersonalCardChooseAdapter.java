/*
 * Binds ChooseBean items into item_choose cells, loading each path into a 400 by 400 image. Every
 * cell gets a delete button whose clicks go to ChooseHolderClickListener along with the adapter,
 * holder and item.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.text.TextUtils;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ChooseBean;

public class PersonalCardChooseAdapter extends CommonAdapter<ChooseBean> {

    public interface DeleteListener {
        void onItemDelete(int position, ChooseBean data);
    }

    DeleteListener deleteListener;

    public void setOnDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_choose;
    }

    @Override
    protected void convert(final BaseViewHolder holder, ChooseBean data, int position) {
        holder.loadImageSized(R.id.iv_background, data.getPath(), 400, 400);
        // Only "cache" items show the delete button; "module" and "network" items cannot be
        // removed from the strip.
        holder.getView(R.id.btn_delete).setVisibility(TextUtils.equals("cache", data.getName()) ? View.VISIBLE : View.GONE);
        holder.getView(R.id.btn_delete).setOnClickListener(new ChooseHolderClickListener(this,holder,data));
    }

    /**
     * Drops one item by index and redraws the whole list.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }
}
