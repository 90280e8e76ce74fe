/*
 * Binds one product of an order to a nested row: image, name, final price with currency symbol,
 * sku text and an "x" quantity.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerorder;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CustomerOrderModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CustomerOrderListProductAdapter extends CommonAdapter<CustomerOrderModel.ResultBean.ProductsBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.order_item_product_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerOrderModel.ResultBean.ProductsBean item, int position) {
        holder.loadCenterCropImage(R.id.productImage, item.getImagePath())
                .setText(R.id.productName, item.getProductName())
                .setText(R.id.productPrice, UIHelper.getString(R.string.text_currency_symbol) + String.valueOf(item.getFinalPrice()))
                .setText(R.id.productSku, formatSku(item.getSku()))
                .setText(R.id.productAmount, String.valueOf("x" + item.getAmount()));

    }

    private String formatSku(String sku) {
        // A null, empty or "0" sku shows the fixed label "数量" instead of the sku text.
        return sku == null || sku.equals("") || TextUtils.isEmpty(sku) || sku.equals("0") ?
                "数量" : sku;
    }

}
