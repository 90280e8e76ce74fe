/*
 * Binds each product's name into a grid cell. Clicks are handled by whatever listener the owner
 * attaches through setOnItemClickListener.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

public class HuabeiProductAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {
    @Override
    protected void convert(BaseViewHolder holder, ProductModel.ResultBeanX.ResultBean item, int position) {
        holder.setText(R.id.tv_name, item.getName());
    }

    @Override
    protected int getItemLayout() {
        return 2131493249;
    }
}
