package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.OrderModel;
import tech.belrovik.shuangkuai.zjyx.model.SubOrderInfosBean;
import tech.belrovik.shuangkuai.zjyx.module.huabei.huabeipay.HuaBeiPayActivity;

/**
 * Starts Huabei payment for the unpaid products of the adapter's order. Each product whose
 * subPayStatus is exactly 0 becomes a SubOrderInfosBean carrying its price, sub-order number and
 * name. The list is serialised to JSON with fastjson and passed to HuaBeiPayActivity along with
 * the order sn.
 */
class OrderPayClickListener implements View.OnClickListener {
    final OrderManageProductAdapter adapter;

    OrderPayClickListener(OrderManageProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        List<SubOrderInfosBean> subOrderInfos = new ArrayList<>();
        List<OrderModel.PageBean.ResultBean.ProductsBean> products = adapter.getData();
        for (OrderModel.PageBean.ResultBean.ProductsBean product : products) {
            // A null status is skipped before the comparison, so unboxing cannot throw; only the
            // value 0 is taken.
            if (product.getSubPayStatus() != null &&
                    product.getSubPayStatus() == 0) {
                SubOrderInfosBean subOrderInfo = new SubOrderInfosBean();
                subOrderInfo.setPayMoney(product.getPrice());
                subOrderInfo.setQrCode("");
                subOrderInfo.setSubOrderNo(product.getSubOrderNo());
                subOrderInfo.setSubject(product.getProductName());
                subOrderInfos.add(subOrderInfo);
            }
        }
        // Starts even when no product qualifies, passing the JSON of an empty list, "[]".
        HuaBeiPayActivity.start(adapter.mContext,
                2, String.valueOf(adapter.order.getSn()),
                JSON.toJSONString(subOrderInfos));

    }
}
