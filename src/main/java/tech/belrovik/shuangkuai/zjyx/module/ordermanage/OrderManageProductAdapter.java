/*
 * Binds the products of one order inside an order row. For orders of type 5 it shows a pay button
 * or a paid label for each product instead of the quantity. setOrder must be called before
 * binding, because convert reads the order and the flag that setOrder sets. A tap on the pay
 * button goes to OrderPayClickListener with this adapter.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.OrderModel;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 为订单管理的订单项提供的商品适配器
 */
public class OrderManageProductAdapter extends CommonAdapter<OrderModel.PageBean.ResultBean.ProductsBean> {

    /**
     * Set by setOrder; it is null if setOrder was never called or was passed null.
     */
    OrderModel.PageBean.ResultBean order;
    private boolean isGroupBuy;

    @Override
    protected int getItemLayout() {
        return R.layout.item_page_product;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderModel.PageBean.ResultBean.ProductsBean data, int position) {
        ImageView product = holder.getView(R.id.productPic);
        // Shows the placeholder only when there is no image path but there is a bar code. With
        // neither, the empty path is still handed to ImageLoader.
        if (TextUtils.isEmpty(data.getImagePath()) && !TextUtils.isEmpty(data.getBarCode())) {
            product.setImageResource(R.drawable.place_hold);
        } else {
            ImageLoader.load(mContext, data.getImagePath(), product);
        }

        holder.setText(R.id.productName, data.getProductName())
                .setText(R.id.productPrice, 0.0 == data.getFinalPrice() ? "" : UIHelper.getPrice(data.getFinalPrice()))
                .setText(R.id.spec, formatSku(data.getSku()))
                .setText(R.id.productAmount, isGroupBuy ? "" : "×" + data.getAmount());

        //待支付的才能再次支付
        if (isGroupBuy && order.getStatus() == 0 && data.getSubPayStatus() != null && data.getSubPayStatus() == 0) {
            holder.getView(R.id.orderPay).setVisibility(View.VISIBLE);
            holder.getView(R.id.spec).setVisibility(View.GONE);
            holder.getView(R.id.orderPay).setOnClickListener(new OrderPayClickListener(this));
        } else if (isGroupBuy) {
            holder.getView(R.id.orderPay).setVisibility(View.GONE);
            holder.setText(R.id.spec, "已支付");
            holder.getView(R.id.spec).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.orderPay).setVisibility(View.GONE);
            holder.getView(R.id.spec).setVisibility(View.VISIBLE);
        }
    }

    //SKU格式化， 当SKU为为空或者为0时，显示数量
    private String formatSku(String sku) {
        return TextUtils.isEmpty(sku) || "0".equals(sku) ? "数量" : sku;
    }

    public void setOrder(OrderModel.PageBean.ResultBean order) {
        this.order = order;
        if (order != null) {
            // isGroupBuy keeps its previous value when order is null. Otherwise type 5 gives true
            // and any other type gives false.
            isGroupBuy = order.getType() == 5;
        }
    }


}
