/*
 * Handles the settle response for an instalment order. A result with sub-orders hands off to
 * HuaBeiPayActivity and closes this screen; a result without them shows the order's QR code on
 * this screen. Errors toast the message, and the loading state maps onto the activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import com.alibaba.fastjson.JSON;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.OrderHuabeiSettleModel;
import tech.belrovik.shuangkuai.zjyx.model.SubOrderInfosBean;
import tech.belrovik.shuangkuai.zjyx.module.huabei.huabeipay.HuaBeiPayActivity;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class HuabeiSettleSubscriber extends RxSubscriber<OrderHuabeiSettleModel> {

    final ConfirmOrderActivity activity;

    HuabeiSettleSubscriber(ConfirmOrderActivity activity, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
    }

    @Override
    protected void _onNext(OrderHuabeiSettleModel info) {
        OrderHuabeiSettleModel.ResultBean result = info.getResult();
        List<SubOrderInfosBean> list = result.getSubOrderInfos();
        if (list != null && list.size() > 0) {
            // Sub-orders are serialized with fastjson so they travel to the pay screen as one
            // string argument.
            String subJson = JSON.toJSONString(list);
            HuaBeiPayActivity.start(activity, 1, result.getOrderId(), subJson);
            // Finishing after starting the pay screen removes this screen, so going back from
            // payment does not return here.
            activity.finish();
        } else {
            activity.showQrCode(result.getOrderId(), result.getQrCode());
        }
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void hideLoading() {
        activity.showContent();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
