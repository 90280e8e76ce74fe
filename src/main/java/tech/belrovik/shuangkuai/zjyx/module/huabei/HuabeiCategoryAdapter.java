/*
 * Binds brand names into rows and marks one row as selected. The highlight index starts at 0, so
 * the first brand appears selected until setSelectedPosition moves it.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductBrandModel;

public class HuabeiCategoryAdapter extends CommonAdapter<ProductBrandModel.ResultBean> {

    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder holder, ProductBrandModel.ResultBean item, int position) {
        TextView tvBrand = holder.getView(R.id.tv_brand);
        tvBrand.setText(item.getName());
        tvBrand.setSelected(position == selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Rebinds every row so that both the old and the new highlight are redrawn.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayout() {
        return 2131493248;
    }
}
