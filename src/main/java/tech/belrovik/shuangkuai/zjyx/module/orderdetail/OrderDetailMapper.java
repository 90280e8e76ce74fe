/*
 * First flatMap stage of loading an order's details: from the fetched detail it builds the
 * follow-up requests and returns one Observable combining them. A shared list starts with the
 * detail model and goes to whichever combiner runs, so downstream code receives the detail
 * followed by the extra results. Closed orders add a fail-remark request, waiting-to-send
 * group-buy orders chain an extra request and then a member request, and all other orders zip only
 * custom and product parameters.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.api.product.Product;
import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class OrderDetailMapper implements Function<OrderDetailModel, ObservableSource<?>> {

    final OrderDetailPresenterImpl presenter;

    OrderDetailMapper(OrderDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<?> apply(OrderDetailModel orderDetailModel) {
        String id = orderDetailModel.getResult().getId();
        // Raw list shared with the combiner; the detail model is always its first element.
        List list = new ArrayList();
        list.add(orderDetailModel);
        Observable customParams = NetManager.create(Order.class).getCustomParams(new OrderParams.Detail(id));
        // Uses the first product's id, so the order must hold at least one product or get(0)
        // throws.
        Observable productResult = NetManager.create(Product.class).originalParams(new ProductParams.ProductId(orderDetailModel.getResult().getProducts().get(0).getProductId()));
        // Closed orders also load the failure remark
        if (OrderStatus.CLOSED.getStatus() == orderDetailModel.getResult().getStatus()) {
            Observable failRemark = NetManager.create(Order.class).getFailRemark(new OrderParams.Detail(orderDetailModel.getResult().getId()));
            // The closed check runs first, so a closed order takes this three-way zip whatever its
            // type, and emits only after all three requests succeed.
            return Observable.zip(customParams, productResult, failRemark, new OrderDetailDataZipper(this, list));
        }
        // Group-buy orders waiting to be sent also load the team members
        if (OrderStatus.WAIT_SEND.getStatus() == orderDetailModel.getResult().getStatus() && OrderParams.OrderType.GROUP_BUY.getType() == orderDetailModel.getResult().getType()) {
            // The extra request must finish first because its team id feeds the member request.
            // GroupBuyMemberMapper then zips the members with customParams.
            return NetManager.create(Order.class).groupbuyExtra(new OrderParams.Detail(orderDetailModel.getResult().getId())).flatMap(new GroupBuyMemberMapper(this, customParams, list));
        } else {
            // Both requests run in parallel, and the combiner appends their results after the
            // detail.
            return Observable.zip(customParams, productResult, new CombineParamsFunction(this, list));
        }
    }
}
