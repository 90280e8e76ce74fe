/*
 * Acts as the flatMap step of HuabeiOrderDetailActivity.loadDetail. It takes the result id from
 * the loaded order detail and requests that order's custom params. It then maps the reply through
 * CombineDetailFunction, so the downstream observer gets the detail and its params together.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.huabei;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class CustomParamsFunction implements Function<OrderDetailModel, ObservableSource<?>> {
    private final HuabeiOrderDetailActivity activity;

    CustomParamsFunction(HuabeiOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<?> apply(OrderDetailModel detailModel) {
        // A detail without a result throws here, and RxJava turns that into the chain's onError.
        String id = detailModel.getResult()
                .getId();
        return NetManager.create(Order.class)
                .getCustomParams(new OrderParams.Detail(id))
                .map(new CombineDetailFunction(this, detailModel));
    }
}
