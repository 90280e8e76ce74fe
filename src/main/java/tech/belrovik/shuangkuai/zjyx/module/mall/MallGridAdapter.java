/*
 * Binds product rows in the two-column mall grid: image, name, price and a cross-border label. The
 * image comes from the first entry of the product's image paths, falling back to its ad image. The
 * commission line is filled but kept hidden, and every bound row gets a long-click listener
 * carrying its product.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.text.TextUtils;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.NumberUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class MallGridAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {

    private boolean commissionEnabled = (boolean) SPUtils.get("COMMISSION_STATUS", false);

    @Override
    protected int getItemLayout() {
        return R.layout.item_product_grid_normal;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductModel.ResultBeanX.ResultBean bean, int i) {
        // Any failure reading the first image path, such as a null or empty list, is logged and
        // leaves avatar empty, which triggers the ad image fallback.
        String avatar = "";
        try {
            avatar = bean.getImagePath().get(0);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        if (TextUtils.isEmpty(avatar)) {
            avatar = bean.getAdImage();
        }
        baseViewHolder.getView(R.id.tv_goods_grid_commission).setVisibility(View.GONE);
        baseViewHolder.loadImage(R.id.iv_grid_product, avatar)
            .setText(R.id.tv_grid_product_title, bean.getName())
            .setText(R.id.tv_goods_grid_product_price,UIHelper.getString(R.string.rmb) + NumberUtils.formatW(bean.getFinalPrice()))
            .setText(R.id.tv_goods_grid_commission, UIHelper.getString(R.string.commission_prefix) + bean.getCommission());

        // Only the value 1 shows the cross-border label; any other value hides it, which also
        // resets recycled rows.
        if (1 == bean.getIsTransboundary()) {
            baseViewHolder.getView(R.id.tv_cross_label).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.tv_cross_label).setVisibility(View.GONE);
        }
        // Set on every bind so a recycled row's listener refers to the product now shown.
        baseViewHolder.itemView.setOnLongClickListener(new MallProductLongClickListener(this, bean));
    }
}
