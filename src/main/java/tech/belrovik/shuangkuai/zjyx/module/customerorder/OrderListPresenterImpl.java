/*
 * Loads a customer's order list: `onStart` builds the request from the view's phone and subscribes
 * `OrderListSubscriber`, which reports back to the view. `onStop` does nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerorder;

import tech.belrovik.shuangkuai.zjyx.api.customer.Customer;
import tech.belrovik.shuangkuai.zjyx.api.customer.CustomerParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class OrderListPresenterImpl implements OrderListPresenter {
    OrderListView view;

    public OrderListPresenterImpl(OrderListView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        // The phone comes from the view, so `onStart` must run only after the view has it.
        CustomerParams.OrderList params = CustomerParams.Companion.createOrderList(view.getPhone());
        RxManager.getInstance().subscribe(view,
                NetManager.create(Customer.class).orderList(params),
                new OrderListSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }
}
