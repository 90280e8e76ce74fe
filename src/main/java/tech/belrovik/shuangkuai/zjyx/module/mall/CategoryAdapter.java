/*
 * Binds category names into text rows and colors the row at selectedPosition with the primary
 * color and every other row with the primary text color.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CategoryAdapter extends CommonAdapter<String> {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    /**
     * Only stores the index and does not redraw, so the new highlight appears once rows are
     * rebound.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_product_class;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s, int i) {
        TextView tvName = holder.getView(R.id.tv_name);
        if (i == selectedPosition) {
            tvName.setTextColor(UIHelper.getColor(R.color.colorPrimary));
        } else {
            tvName.setTextColor(UIHelper.getColor(R.color.base_primary_text));
        }
        tvName.setText(s);
    }

}
