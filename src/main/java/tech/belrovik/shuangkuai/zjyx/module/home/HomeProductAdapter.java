/*
 * Binds home-screen products into list rows. For each item, CommonAdapter calls convert, which
 * shows the product's ad image and name, its final price formatted with the price_format string
 * resource, and its commission formatted with rmb_format.
 */
package tech.belrovik.shuangkuai.zjyx.module.home;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class HomeProductAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {

    @Override
    protected void convert(BaseViewHolder holder, ProductModel.ResultBeanX.ResultBean product, int position) {
        // Each holder setter returns the holder, so the image load and the three text settings
        // chain in one statement.
        holder.loadImage(R.id.iv_product, product.getAdImage())
                .setText(R.id.tv_product_name, product.getName())
                .setText(R.id.tv_product_price, String.format(UIHelper.getString(R.string.price_format), product.getFinalPrice()))
                .setText(R.id.tv_product_subsidy, String.format(UIHelper.getString(R.string.rmb_format), product.getCommission()));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_home_product;
    }

}
