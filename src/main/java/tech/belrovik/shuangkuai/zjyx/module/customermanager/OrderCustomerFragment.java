/*
 * Shows the list of customers who have placed orders, with a swipe-to-refresh list and two header
 * tabs: "all", and an order tab that flips between ascending and descending. Each tab tap or
 * refresh calls loadCustomers with the current regularType, and OrderListSubscriber fills the
 * adapter and drives the refresh spinner. Row taps, long presses and checkbox changes go to helper
 * listeners that reach back into the package-private adapter and allSelectListener fields. The
 * "mode" argument chooses between select mode and detail mode.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.customer.Customer;
import tech.belrovik.shuangkuai.zjyx.api.customer.CustomerParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.OnAllSelectListener;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 成交客户
 */
public class OrderCustomerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Package-private so that the item, delete and subscriber helpers can read its rows by
     * position.
     */
    CustomerManagerAdapter adapter;

    private TextView allTab;
    private TextView sortIcon;
    private TextView orderTab;

    /**
     * Sort type sent with every list request; it starts as ALL until the order tab is tapped.
     */
    private CustomerParams.CustomerRegularType regularType = CustomerParams.CustomerRegularType.ALL;
    /**
     * Holds the direction the next order-tab tap will use, not the direction now shown.
     */
    private boolean sortAscending;

    /**
     * Both fields hold color resource ids, not color values; updateTabs passes them through
     * UIHelper.getColor before setting any text color.
     */
    private final int selectedColor = R.color.FF4D4D;
    private final int normalColor = R.color.C8C8C8;

    /**
     * Set through setOnAllSelectListener; it stays null until then, and OrderSelectListener checks
     * for null before using it.
     */
    OnAllSelectListener allSelectListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer;
    }

    /**
     * Puts the select-mode flag under "mode", which initViews and OrderItemClickListener read back
     * from the arguments.
     */
    public static OrderCustomerFragment newInstance(boolean isSelectMode) {
        OrderCustomerFragment orderCustomerFragment = new OrderCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("mode", isSelectMode);
        orderCustomerFragment.setArguments(bundle);
        return orderCustomerFragment;
    }

    final void startRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    /**
     * Each call sends a fresh list request for the current regularType. The subscription is tied
     * to the fragment's lifecycle, and the subscriber is created with loading turned on.
     */
    final void loadCustomers() {
        NetManager.create(Customer.class)
                .list(CustomerParams.Companion.createRegularList("", "", regularType))
                .compose(RxUtils.schedulerTransformer())
                .compose(bindToLifecycle())
                .subscribe(new OrderListSubscriber(this, true, false));
    }

    /**
     * Deletes the customer with the given id; OrderDeleteSubscriber reloads the list when the
     * server returns status 0.
     */
    final void deleteCustomer3(String customID) {
        NetManager.create(Customer.class)
                .deleteCustomer(CustomerParams.Companion.createDetail(customID))
                .compose(RxUtils.schedulerTransformer())
                .compose(bindToLifecycle())
                .subscribe(new OrderDeleteSubscriber(this, true, false));
    }

    final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void initViews() {
        // refreshLayout must be assigned before any load, because the subscriber's loading hooks
        // call setRefreshing on it.
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.FF4D4D);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = findView(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));

        // The adapter gets the same "mode" flag, so it matches the click behaviour in
        // OrderItemClickListener.
        adapter = new CustomerManagerAdapter(getArguments().getBoolean("mode"));
        adapter.setOnItemClickListener(new OrderItemClickListener(this));
        adapter.setOnItemLongClickListener(new OrderItemDeleteLongClickListener(this));
        adapter.setOnCheckBoxListener(new OrderSelectListener(this));

        recyclerView.setAdapter(adapter);

        allTab = findView(R.id.all_tab);
        sortIcon = findView(R.id.sort_icon);
        UIHelper.setFontType(sortIcon, "fonts/iconfonts.ttf");
        orderTab = findView(R.id.order_tab);

        setClickListenerByIds(this, new int[]{R.id.all_tab, R.id.order_tab_layout});

        // The first load runs only after the adapter and views are in place, since the subscriber
        // writes into the adapter.
        loadCustomers();
    }

    public CustomerManagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_tab:
                // Tapping "all" does not reset sortAscending, so the next order-tab tap keeps the
                // direction it had.
                regularType = CustomerParams.CustomerRegularType.ALL;
                updateTabs(true);

                loadCustomers();
                break;
            case R.id.order_tab_layout:
                // sortAscending starts false, so the first tap requests ORDER_DESC and sets it to
                // true, and the second tap requests ORDER_ASC.
                if (sortAscending) {
                    regularType = CustomerParams.CustomerRegularType.ORDER_ASC;
                    sortIcon.setText(R.string.ascending);
                } else {
                    regularType = CustomerParams.CustomerRegularType.ORDER_DESC;
                    sortIcon.setText(R.string.descending);
                }
                sortAscending = !sortAscending;
                updateTabs(false);

                loadCustomers();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadCustomers();
    }

    public void setOnAllSelectListener(OnAllSelectListener allSelectListener) {
        this.allSelectListener = allSelectListener;
    }

    private void updateTabs(boolean all) {
        // The selected tab uses the red resource and the other uses the grey one.
        allTab.setTextColor(UIHelper.getColor(all ? selectedColor : normalColor));
        orderTab.setTextColor(UIHelper.getColor(all ? normalColor : selectedColor));
        // The sort icon is hidden on the "all" tab and shown in red on the order tab.
        if (all) {
            sortIcon.setVisibility(View.GONE);
            sortIcon.setTextColor(UIHelper.getColor(R.color.C8C8C8));
        } else {
            sortIcon.setVisibility(View.VISIBLE);
            sortIcon.setTextColor(UIHelper.getColor(R.color.FF4D4D));
        }
    }
}
