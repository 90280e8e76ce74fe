/*
 * Binds each customer order to a row: order number, commission, buyer, product amount and price
 * with shipping fee. A nested list of that order's products is placed inside the row. Clicks on
 * the row, or on any product inside it, reach the adapter's item click listener with the order's
 * position.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerorder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CustomerOrderModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CustomerOrderListAdapter extends CommonAdapter<CustomerOrderModel.ResultBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.order_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CustomerOrderModel.ResultBean item, final int position) {
        // Each text comes from a format string resource filled with the order's values; the price
        // line takes both the summed price and the shipping fee.
        holder.setText(R.id.orderNumber, String.format(UIHelper.getString(R.string.text_order_number), item.getSn()))
                .setText(R.id.orderReturnCommissionAmount, String.format(UIHelper.getString(R.string.text_return_commission),
                        String.valueOf(item.getSumCommission())))
                .setText(R.id.orderSender, String.format(UIHelper.getString(R.string.text_order_sender), item.getBuyerName()))
                .setText(R.id.orderProductAmount, String.valueOf(item.getSumAmount()))
                .setText(R.id.orderPrice, String.format(UIHelper.getString(R.string.text_order_price),
                        String.valueOf(item.getSumPrice()), String.valueOf(item.getShippingFee())));
        List<CustomerOrderModel.ResultBean.ProductsBean> products = item.getProducts();
        // A new product adapter is made on every bind. The nested list is set up on every bind,
        // empty when the order has no products.
        CommonAdapter<CustomerOrderModel.ResultBean.ProductsBean> adapter = new CustomerOrderListProductAdapter();
        if (products == null) {
            products = new ArrayList<>();
        }
        holder.setupRecyclerView(R.id.orderProductList, adapter, products, new LinearLayoutManager(mContext));
        View itemView = holder.itemView;
        // A tap on a product row fires a click on the enclosing order row, so product taps behave
        // like order taps.
        adapter.setOnItemClickListener(new ItemViewClickListener(this, itemView));

        // The position is captured at bind time and passed to the adapter's listener when the row
        // is tapped.
        itemView.setOnClickListener(new PositionClickListener(this, position));
    }


}
