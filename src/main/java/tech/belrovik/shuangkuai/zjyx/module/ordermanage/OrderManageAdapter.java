/*
 * Binds each order in the list: header texts, a status label, an order number that copies on tap,
 * and a nested product list with its own adapter. Taps on the row and on any product row both end
 * at mOnItemClickListener with the order's position, through ItemViewClickListener and
 * ItemClickForwarder. The commission and points fields show or hide by a flag read from
 * preferences once, when the adapter is made.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.OrderModel;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 订单管理适配器
 */
public class OrderManageAdapter extends CommonAdapter<OrderModel.PageBean.ResultBean> {

    /**
     * Read once at construction, so a later change to the stored flag only shows in a newly made
     * adapter.
     */
    private boolean showCommission = (boolean) SPUtils.get("COMMISSION_STATUS", false);

    @Override
    protected int getItemLayout() {
        return R.layout.item_order_manage;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderModel.PageBean.ResultBean data, int position) {
        // 显示佣金
        holder.getView(R.id.sumCommission).setVisibility(showCommission ? View.VISIBLE : View.GONE);
        holder.getView(R.id.sumIntegral).setVisibility(showCommission ? View.VISIBLE : View.GONE);
        // Points are summed over the order's products, for example 10 + 0 + 5 = 15. A null product
        // list gives 0, and a sum of 0 leaves the points text empty.
        int sumIntegral = 0;
        if (data.getProducts() != null) {
            for (OrderModel.PageBean.ResultBean.ProductsBean b : data.getProducts()) {
                sumIntegral += b.getIntegral();
            }
        }
        // Commission, points and shipping fee are left empty when they are zero. The shipping part
        // is appended to the pay text only when it is non-zero.
        holder.setText(R.id.sn, String.format(UIHelper.getString(R.string.order_code), data.getSn()))
                .setText(R.id.sumCommission, 0.0 == data.getSumCommission() ? "" : String.format(UIHelper.getString(R.string.order_sum_commission), String.valueOf(data.getSumCommission())))
                .setText(R.id.sumIntegral, sumIntegral == 0 ? "" : String.format(UIHelper.getString(R.string.order_sum_integral), String.valueOf(sumIntegral)))
                .setText(R.id.sumAmount, String.valueOf(data.getSumAmount()))
                .setText(R.id.buyerName, String.format(UIHelper.getString(R.string.order_buyer_name), data.getBuyerName()))
                .setText(R.id.totalPayMoney,
                        String.format(UIHelper.getString(R.string.order_pay_money), String.valueOf(data.getPayMoney()))
                                + (0.0 == data.getShippingFee() ? "" : String.format(UIHelper.getString(R.string.order_shipping_fee), data.getShippingFee())));

        TextView statusView = holder.getView(R.id.status);
        // Reset on every bind because the holder's view may be reused for another order.
        statusView.setClickable(false);
        // 按订单状态设置状态文字
        setStatusText(statusView, data.getStatus(), data.getType(), position);
        // 花呗订单状态为2时，状态文字改为待成团
        if (OrderParams.OrderType.HUA_BEI.getType() == data.getType() && data.getStatus() == 2) {
            statusView.setText(R.string.order_status_wait_group);
        }

        // 复制订单号功能
        UIHelper.copyTextListener(holder.getView(R.id.sn), true, String.valueOf(data.getSn()), "订单号复制成功！");

        // 绑定到所有的订单的商品
        List<OrderModel.PageBean.ResultBean.ProductsBean> datas = data.getProducts();
        // Each bind makes a new child adapter. setOrder runs first so isGroupBuy is known before
        // products are bound. Without products the nested list gets the new adapter with an empty list.
        OrderManageProductAdapter adapter = new OrderManageProductAdapter();
        adapter.setOrder(data);
        if (datas != null && datas.size() > 0) {
            holder.setupRecyclerView(R.id.products, adapter, datas, new LinearLayoutManager(mContext));
        } else {
            holder.setupRecyclerView(R.id.products, adapter, new ArrayList<OrderModel.PageBean.ResultBean.ProductsBean>(), new LinearLayoutManager(mContext));
        }

        View itemView = holder.itemView;
        adapter.setOnItemClickListener(new ItemClickForwarder(this, itemView, position));
        // The row listener is replaced on each bind so a reused view reports its new position.
        itemView.setOnClickListener(new ItemViewClickListener(this, position));
    }

    /**
     * Maps the status code to a label. Code 0 depends on the order type; 1 to 6 and 8 have fixed
     * labels; 7 or any other code goes to the default and clears the text.
     */
    private void setStatusText(TextView tv, int status, int orderType, int position) {
        switch (status) {
            case 0:
                if (orderType == OrderParams.OrderType.HUA_BEI.getType()) {
                    setStatusLabel(R.string.order_status_need_pay, tv, false);
                } else {
                    setStatusLabel(R.string.order_status_wait_pay, tv, true);
                }
                break;
            case 1:
                setStatusLabel(R.string.order_status_wait_group, tv, true);
                break;
            case 2:
                setStatusLabel(R.string.order_status_wait_send, tv, true);
                break;
            case 3:
                setStatusLabel(R.string.order_status_sended, tv, false);
                break;
            case 4:
                setStatusLabel(R.string.order_status_close, tv, false);
                break;
            case 5:
                setStatusLabel(R.string.order_status_finished, tv, false);
                break;
            case 6:
                setStatusLabel(R.string.order_status_refunded, tv, false);
                break;
            case 8:
                setStatusLabel(R.string.order_status_cancel, tv, false);
                break;
            default:
                setStatusLabel(-1, tv, false);
                break;
        }
    }

    /**
     * A resId of -1 means no label and clears the text. Every label gets a transparent background
     * and gray color, which are reset on each bind because holders are reused.
     */
    private void setStatusLabel(int resId, TextView tv, boolean showClick) {
        if (resId == -1) {
            tv.setText("");
        } else {
            tv.setText(UIHelper.getString(resId));
        }
        tv.setBackgroundResource(android.R.color.transparent);
        tv.setTextColor(UIHelper.getColor(R.color.colorGray));
    }
}
