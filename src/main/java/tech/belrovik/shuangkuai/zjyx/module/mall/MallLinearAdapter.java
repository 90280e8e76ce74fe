/*
 * Binds product rows for the single-column list used off the first tab, showing ad image, name,
 * price, formatted commission and pv. Commission visibility follows a stored flag read once when
 * the adapter is built.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.NumberUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class MallLinearAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {

    /**
     * Read at construction only; a change in the stored flag shows up once a new adapter is
     * created.
     */
    private boolean commissionEnabled = (boolean) SPUtils.get("COMMISSION_STATUS", false);

    @Override
    protected int getItemLayout() {
        return R.layout.item_product_linear;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductModel.ResultBeanX.ResultBean bean, int i) {
        // Set on every bind so recycled rows follow the flag.
        baseViewHolder.getView(R.id.tv_goods_grid_commission)
            .setVisibility(commissionEnabled ? View.VISIBLE : View.GONE);
        baseViewHolder.loadImage(R.id.iv_grid_product, bean.getAdImage())
            .setText(R.id.tv_grid_product_title, bean.getName())
            .setText(R.id.tv_goods_grid_product_price, UIHelper.getString(R.string.rmb) + NumberUtils.formatW(bean.getFinalPrice()))
            .setText(R.id.tv_goods_grid_commission, String.format(UIHelper.getString(R.string.commission_), bean.getCommission()))
            .setText(R.id.tv_shop_pv, String.format(UIHelper.getString(R.string.label_pv), bean.getPv()));
    }
}
