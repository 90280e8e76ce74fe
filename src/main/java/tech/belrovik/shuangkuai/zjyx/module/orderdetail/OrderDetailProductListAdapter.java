/*
 * Binds each product row of an order: image, name, final price, quantity, an optional SKU line and
 * an optional freight line.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class OrderDetailProductListAdapter extends CommonAdapter<OrderDetailModel.ResultBean.ProductsBean> {
    public OrderDetailProductListAdapter() {
        super();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailModel.ResultBean.ProductsBean item, int position) {
        ImageView ivPro = helper.getView(2131297157);
        // An empty image path with a barcode present shows a fixed placeholder drawable; every
        // other case, even when both are empty, goes through ImageLoader.
        if (TextUtils.isEmpty(item.getImagePath()) && !TextUtils.isEmpty(item.getBarCode())) {
            ivPro.setImageResource(2131230944);
        } else {
            ImageLoader.load(mContext, item.getImagePath(), ivPro);
        }
        // A final price of exactly 0.0 leaves the price blank instead of showing zero; the SKU
        // line is blank when sku is empty.
        helper.setText(2131297158, item.getProductName())
                .setText(2131297162, 0.0 == item.getFinalPrice() ? "" :
                        UIHelper.getPrice(item.getFinalPrice()))
                .setText(2131297152, item.getAmount() + "件")
                .setText(2131297163, !TextUtils.isEmpty(item.getSku()) ? String.format
                        (UIHelper.getString(2131689949), item.getSku()) : "");

        TextView tvFreight = helper.getView(2131297156);
        // Freight is charged per item, so the row shows the fee times the amount: 5.0 with 3 items
        // gives 15.0 before formatting. A zero fee hides the row.
        if (item.getShippingFee() == 0.0) {//免运费
            helper.getView(2131297155).setVisibility(View.GONE);
        } else {
            helper.getView(2131297155).setVisibility(View.VISIBLE);
            tvFreight.setText(UIHelper.formatPrice(item.getShippingFee() * item.getAmount()));
        }
    }

    @Override
    protected int getItemLayout() {
        return 2131493298;
    }
}
