/*
 * Shows the order list and keeps the filters (type, status, keyword) that the presenter reads back
 * through the OrderManageView getters. The presenter arrives through onResult. Every load goes
 * through presenter.onStart, whether it comes from first setup, pull-to-refresh, or the activity's
 * filter listeners calling onRefresh. Results come back through showOrders or appendOrders. A
 * local pay-success broadcast sets the selected order to status 1 and redraws the list. While no
 * presenter is set, setup and refresh load nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.OrderModel;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderStatus;

/**
 * 订单管理
 */
public class OrderManageFragment extends BaseFragment implements OrderManageView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts as the ALL type and ALL status with an empty keyword, so the first load is
     * unfiltered.
     */
    private Integer orderType = OrderParams.OrderType.ALL.getType();
    private int orderStatus = OrderStatus.ALL.getStatus();
    private String keyword = "";
    /**
     * 是否能上拉加载更多
     */
    private boolean canLoadMore;

    /**
     * Set only through onResult; while it is null, loads are skipped.
     */
    OrderManagePresenter presenter;
    SwipeRefreshLayout refreshLayout;
    OrderManageAdapter adapter;
    private LocalBroadcastManager broadcastManager;
    private PayReceiver payReceiver = new PayReceiver();
    /**
     * The pay-success receiver changes this order only while it is non-null.
     */
    OrderModel.PageBean.ResultBean selectedOrder;

    /**
     * 用于接收支付成功的订单
     */
    class PayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The status is changed on the order object in place and the whole list is redrawn,
            // with no reload from the server.
            if (selectedOrder != null && intent != null) {
                if ("BROADCAST_PAY_SUCCESS".equals(intent.getAction())) {
                    // 支付成功，设置为待成团
                    selectedOrder.setStatus(1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public static OrderManageFragment newInstance() {
        return new OrderManageFragment();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_manage;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SwipeRefreshLayout) rootView;
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);

        initRecyclerView();

        // Registered here and removed in onDestroy; the null check there covers a fragment
        // destroyed before its views were built.
        broadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_PAY_SUCCESS");
        registerLocalReceiver(broadcastManager, payReceiver, intentFilter);

        // The first load happens here only if onResult ran before the views were built.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the presenter before the receiver is removed and before the base class tears down.
        if (presenter != null) {
            presenter.onStop();
        }
        if (broadcastManager != null) {
            unregisterLocalReceiver(broadcastManager, payReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResult(OrderManagePresenter callback) {
        this.presenter = callback;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    @Override
    public void setLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showOrders(List<OrderModel.PageBean.ResultBean> data) {
        // Replaces the whole list. An empty list shows the no-orders label and any other list
        // hides it; data must not be null.
        adapter.setData(data);
        if (data.size() == 0) {
            setIconLabelVisible(R.id.tv_empty_data, true, R.mipmap.order_icon_un_order, "暂未有订单");
        } else {
            setLabelVisible(R.id.tv_empty_data, false, "");
        }
    }

    @Override
    public void appendOrders(List<OrderModel.PageBean.ResultBean> datas) {
        // Adds a page to the end without touching the empty-data label.
        adapter.appendData(datas);
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void initRecyclerView() {
        RecyclerView orderList = findView(R.id.list);
        orderList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        orderList.setLayoutManager(manager);
        adapter = new OrderManageAdapter();
        // The adapter and its listener are created here, so showOrders and appendOrders must not
        // be called before initViews.
        adapter.setOnItemClickListener(new OrderItemClickListener(this));
        orderList.setAdapter(adapter);
        orderList.addOnScrollListener(new OrderListScrollListener(this, manager));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public Integer getOrderType() {
        return this.orderType;
    }

    @Override
    public String getKeyword() {
        return this.keyword;
    }

    @Override
    public int getOrderStatus() {
        return this.orderStatus;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }
}
