/*
 * Binds one admin order to each list row: client name, creation time, order code, a status label,
 * and the first product's image and name. Status labels come from a fixed mapping of the numeric
 * status, and status 1 is refined further by the order's flow status.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorder;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.order.FlowStatus;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class AdminOrderAdapter extends CommonAdapter<AdminOrderModel.PageBean.ResultBean> {

    @Override
    protected void convert(BaseViewHolder holder, AdminOrderModel.PageBean.ResultBean bean, int pos) {
        // getCreateAt is multiplied by 1000L, so it is treated as seconds and the product is
        // computed as a long. For example, 1500000000 becomes 1500000000000 ms before formatting.
        holder.setText(R.id.tvClientName, String.format(UIHelper.getString(R.string.text_order_client_name), bean.getCompanyName()))
                .setText(R.id.tvOrderDate, formatTime(bean.getCreateAt() * 1000L))
                .setText(R.id.tvOrderCode, String.format(UIHelper.getString(R.string.text_order_code_header), bean.getSn()))
                .setText(R.id.tv_status,getStatusText(bean));
        // Only the first product is shown. With a null or empty product list, the default image is
        // loaded and tvGoodsName is not set.
        List<AdminOrderModel.PageBean.ResultBean.ProductsBean> products = bean.getProducts();
        if (products != null && !products.isEmpty()) {
            AdminOrderModel.PageBean.ResultBean.ProductsBean productsBean = products.get(0);
            holder.loadImage(R.id.imageView, productsBean.getImagePath())
                    .setText(R.id.tvGoodsName, productsBean.getProductName());
        } else {
            holder.loadImage(R.id.imageView, R.drawable.user_center_refund_default);
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_admin_order_list;
    }

    private String formatTime(long stamp) {
        return CommonsUtils.dateFormat("yyyy-MM-dd HH:mm:ss", stamp);
    }

    /**
     * Maps the numeric status to a display label. Status 1 defers to the parsed flow status, and
     * any unmapped value, such as 7, yields an empty string.
     */
    private String getStatusText(AdminOrderModel.PageBean.ResultBean bean) {
        switch (bean.getStatus()) {
            case 0:
                return "待付款";
            case 2:
                return "待收货";
            case 3:
                return "已完成";
            case 4:
                return "已关闭";
            case 5:
                return "退款中";
            case 6:
                return "已退款";
            case 8:
                return "已锁定";
            case 1:
                final FlowStatus status = FlowStatus.Companion.parse(bean.getFlowStatus());
                // For status 1, the flow statuses WAIT_SUBMIT, WAIT_CHECK, FAIL and PASS show
                // their own description. Every other flow status falls back to the fixed label in
                // the default branch.
                switch (status) {
                    default:
                        return "待发货";
                    case WAIT_SUBMIT:
                    case WAIT_CHECK:
                    case FAIL:
                    case PASS:
                        return status.getDescr();
                }
            default:
                return "";
        }
    }
}
