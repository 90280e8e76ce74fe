/*
 * Loads the admin order list page by page and hands each page to the view, after removing orders
 * of type FACE_PAY. onStart and setCompanyId reload page 1. loadMore requests page + 1, and page
 * advances only when a non-empty next page arrives. The morePending and moreStale flags let a
 * next-page reply that arrives after a reload be dropped rather than appended to the new list.
 * Filters are read from the view at request time, while the company id is kept here.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorder;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class AdminOrderPresenterImpl implements AdminOrderPresenter {

    AdminOrderView view;
    /**
     * Number of the last page shown; reset to 1 on every reload.
     */
    private int page = 1;
    private String companyId;
    /** A next-page request is in flight. */
    boolean morePending;
    /** The in-flight next-page reply belongs to a list that has since been reloaded. */
    private boolean moreStale;

    public AdminOrderPresenterImpl(AdminOrderView view) {
        this.view = view;
        // The presenter hands itself to the view, so the view's presenter reference is set as soon
        // as this constructor returns.
        view.onResult(this);
    }

    /**
     * Receives page-1 replies and filters the list in place. A null list leaves the view's current
     * rows unchanged.
     */
    public void refreshOrders(List<AdminOrderModel.PageBean.ResultBean> orders) {
        if (orders != null) {
            // 过滤当面付订单
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (OrderParams.OrderType.FACE_PAY.getType() == orders.get(i).getType())
                    orders.remove(i);
            }
            view.showOrders(orders);
        }
    }

    @Override
    public void loadMore() {
        view.setLoadingMore(true);
        morePending = true;
        // page is not advanced here. With page 2 shown, this requests 3, and page becomes 3 only
        // in appendPage, so a failed request leads to page 3 being asked for again.
        loadOrders(page + 1);
    }

    @Override
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
        onStart();
    }

    @Override
    public void onStart() {
        // If a next page is still pending, its reply is marked stale so appendPage drops it
        // instead of appending it to the fresh page-1 list. If nothing is pending, the flag is
        // cleared.
        moreStale = morePending;
        page = 1;
        loadOrders(page);
    }

    @Override
    public void onStop() {
    }

    public void loadOrders(int page) {
        Integer type = view.getType();
        int status = view.getStatus();
        // Page-1 and next-page requests use the same subscriber type, which shows the refresh
        // spinner and routes the reply by the page number passed in.
        RxManager.getInstance().subscribe(view, NetManager.create(Order.class)
                        .adminOrderList(OrderParams.Companion.createAdminList(status, type, page, companyId)),
                new AdminOrderSubscriber(this,true,false,page));
    }

    /**
     * Ends a next-page request that failed or brought no model, so that scrolling asks for the
     * page again.
     */
    void endFailedLoadMore() {
        // Clears both flags, so a later onStart does not mark a future request as stale.
        morePending = false;
        moreStale = false;
        view.setLoadingMore(false);
    }

    public void appendPage(List<AdminOrderModel.PageBean.ResultBean> orders) {
        morePending = false;
        // A stale reply is discarded, and only the loading flag is released.
        if (moreStale) {
            moreStale = false;
            view.setLoadingMore(false);
            return;
        }
        // If every order in a non-empty page is FACE_PAY, an empty list is still appended and page
        // still advances. A null or empty reply shows a toast and leaves page unchanged.
        if (orders != null && !orders.isEmpty()) {
            // 过滤当面付订单
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (OrderParams.OrderType.FACE_PAY.getType() == orders.get(i).getType())
                    orders.remove(i);
            }
            view.appendOrders(orders);
            page++;
        } else {
            UIHelper.showToast("已经没有更多数据");
        }
        view.setLoadingMore(false);
    }
}
