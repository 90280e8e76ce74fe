package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.OrderModel;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.huabei.HuabeiOrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai.XiaoBaiOrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

/**
 * Opens the detail screen for a tapped order. The order at the tapped position is stored on the
 * fragment as selectedOrder. Its type then picks the Huabei, XiaoBai or general detail screen, and
 * each is given the order's sn as a string.
 */
class OrderItemClickListener implements CommonAdapter.OnItemClickListener {
    final OrderManageFragment fragment;

    OrderItemClickListener(OrderManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes straight into the adapter's data list, and the cast assumes each item
        // there is a ResultBean.
        fragment.selectedOrder = (OrderModel.PageBean.ResultBean) fragment.adapter.getData().get(position);
        String sn = String.valueOf(fragment.selectedOrder.getSn());
        if (OrderParams.OrderType.HUA_BEI.getType() == fragment.selectedOrder.getType()) {
            // 花呗订单
            HuabeiOrderDetailActivity.start(fragment.activity, sn);
        } else if (OrderParams.OrderType.XIAO_BAI.getType() == fragment.selectedOrder.getType()) {
            // 小白订单
            XiaoBaiOrderDetailActivity.start(fragment.activity, sn);
        } else {
            // Any type that matches neither of the two above goes to the general order detail
            // page.
            CommonsUtils.toOrderDetail(fragment.activity, sn);
        }
    }
}
