package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.OrderModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Loads the filtered order list page by page into OrderManageView. onStart fetches page 1 and
 * replaces the list, and loadMore fetches page + 1 and appends it. OrderPageSubscriber routes each
 * reply back to showFirstPage or appendPage. Orders of type FACE_PAY are removed from each page
 * before display. The morePending and moreStale flags make a reload that starts while a next page
 * is in flight drop that page's reply instead of appending it to the new list.
 */
public class OrderManagePresenter2 implements OrderManagePresenter {
    OrderManageView view;
    /**
     * Last page appended; it only advances when a next page brings back at least one order.
     */
    private int page;
    /** A next-page request is in flight. */
    boolean morePending;
    /** The in-flight next-page reply belongs to a list that has since been reloaded. */
    private boolean moreStale;

    public OrderManagePresenter2(OrderManageView view) {
        this.view = view;
        // Registers this presenter with the view as soon as it is built.
        view.onResult(this);
    }

    public void showFirstPage(OrderModel model) {
        if (model == null) return;
        List<OrderModel.PageBean.ResultBean> orders = model.getPage().getResult();
        if (orders == null) return;
        // Walks backwards so that removing an item does not shift the index of items not yet
        // checked.
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (OrderParams.OrderType.FACE_PAY.getType() == orders.get(i).getType()) {
                orders.remove(i);
            }
        }
        view.showOrders(orders);
    }

    @Override
    public void loadMore() {
        view.setLoadMore(true);
        morePending = true;
        loadPage(page + 1);
    }

    /**
     * Reload: a next page still in flight at this moment is marked stale, so appendPage throws its
     * reply away; if none is in flight, any old stale mark is cleared.
     */
    @Override
    public void onStart() {
        // A fresh onStart always restarts from page 1.
        moreStale = morePending;
        page = 1;
        loadPage(page);
    }

    @Override
    public void onStop() {

    }

    /**
     * Reads the keyword, status and type filters from the view at call time. The page number is
     * also passed as the subscriber's loadMode, which sends page 1 to showFirstPage and every
     * other page to appendPage.
     */
    public void loadPage(int page) {
        Integer orderType = view.getOrderType();
        int orderStatus = view.getOrderStatus();
        String keyword = view.getKeyword();
        RxManager.getInstance().subscribe(view,
                NetManager.create(Order.class)
                        .orderList(OrderParams.Companion.createList(keyword, orderStatus, orderType, page)),
                new OrderPageSubscriber(this, true, false, page));
    }

    /**
     * Ends a next-page request, called with a reply or with null from
     * OrderPageSubscriber.hideLoading. It clears morePending first, so a hideLoading check for the
     * same request finds nothing left to do. Example: page is 3 and loadMore asks for 4. A
     * non-empty reply appends and page becomes 4. An empty one shows a toast and leaves page at 3,
     * so the next loadMore asks for 4 again.
     */
    public void appendPage(OrderModel model) {
        morePending = false;
        // A stale reply is dropped without touching page, and the mark is spent on that one reply.
        if (moreStale) {
            moreStale = false;
        } else if (model != null) {
            List<OrderModel.PageBean.ResultBean> orders = model.getPage().getResult();
            if (orders != null && orders.size() > 0) {
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (OrderParams.OrderType.FACE_PAY.getType() == orders.get(i).getType()) {
                        orders.remove(i);
                    }
                }
                view.appendOrders(orders);
                page++;
            } else {
                UIHelper.showToast("已经没有更多数据");
            }
        }
        // Runs on every path, stale and null included, ending the load-more state set in loadMore.
        view.setLoadMore(false);
    }
}
