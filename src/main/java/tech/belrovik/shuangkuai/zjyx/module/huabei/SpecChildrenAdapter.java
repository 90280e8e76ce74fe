/*
 * Shows one SKU group's values as selectable cells. The first cell is highlighted until selectItem
 * moves the mark.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

public class SpecChildrenAdapter extends CommonAdapter<String> {

    private int selectedPosition = 0;

    /**
     * Redraws all cells and returns the value at p, so p must be a valid index into mData.
     */
    public String selectItem(int p) {
        selectedPosition = p;
        notifyDataSetChanged();
        return mData.get(p);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        TextView tvValue = holder.getView(R.id.tv_value);
        tvValue.setText(item);
        tvValue.setSelected(position == selectedPosition);
    }

    @Override
    protected int getItemLayout() {
        return 2131493322;
    }
}
