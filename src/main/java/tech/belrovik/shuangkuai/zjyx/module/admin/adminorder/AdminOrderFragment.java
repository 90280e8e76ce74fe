/*
 * Shows the admin order list with pull-to-refresh, a status tab, a status filter and a type
 * filter, and serves as the AdminOrderView for the presenter. The presenter is not created here;
 * it arrives through onResult. The chosen type and status are stored in this fragment, and the
 * presenter reads them through getType and getStatus on each load. Each filter change therefore
 * stores its value first and then calls onRefresh to reload page 1. The loadingMore flag, set by
 * the presenter, keeps the scroll listener from asking for another page while one is being loaded.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorder;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class AdminOrderFragment extends BaseFragment implements AdminOrderView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * null means no type filter. The presenter passes it into the request as it is.
     */
    private Integer type = null;
    /**
     * -1 means no status filter, and it is the value the status tab resets to.
     */
    private int status = -1;
    /**
     * Package-private so that LoadMoreScrollListener can enable it only while the list is at its
     * top.
     */
    SwipeRefreshLayout refreshLayout;
    AdminOrderAdapter adapter;
    /**
     * Read by LoadMoreScrollListener to avoid requesting a second next page while one is pending;
     * written only through setLoadingMore.
     */
    boolean loadingMore;
    AdminOrderPresenter presenter;
    TextView statusText;
    TextView filterText;
    TextView typeText;

    public static AdminOrderFragment newInstance() {
        return new AdminOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_admin_order;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        initTabs();
        initList();
        // Starts the first load only if the presenter has already registered through onResult.
        if(null != presenter)presenter.onStart();
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void hideRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showRefresh() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void initTabs() {
        statusText = findView(R.id.tvOrderStatus);
        typeText = findView(R.id.tvOrderType);
        filterText = findView(R.id.tvFilter);
        // The status tab is bound by its TextView id, while the type and filter tabs are bound by
        // their container layouts. onClick switches on these same ids.
        setClickListenerByIds(this, new int[]{R.id.tvOrderStatus, R.id.llOrderType, R.id.llFilter});
    }

    public void initList() {
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AdminOrderAdapter();
        recyclerView.setAdapter(adapter);
        // Besides paging, this listener turns pull-to-refresh on and off depending on whether the
        // first row is at the top.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
        adapter.setOnItemClickListener(new OrderItemClickListener(this));
    }

    @Override
    public void onResult(AdminOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showOrders(List<AdminOrderModel.PageBean.ResultBean> orders) {
        // The list must be non-null because isEmpty is called on it. The presenter calls this only
        // with a non-null list.
        adapter.setData(orders);
        if (orders.isEmpty()) {
            setLabelVisible(R.id.tvTip, true, "暂未有订单");
        } else {
            setLabelVisible(R.id.tvTip, false, "");
        }
    }

    @Override
    public void appendOrders(List<AdminOrderModel.PageBean.ResultBean> orders) {
        adapter.appendData(orders);
    }

    @Override
    public void onClick(View v) {
        // Tapping the status tab clears both filters: type goes to null and status to -1. It also
        // greys and relabels the other two tabs and reloads page 1.
        switch (v.getId()) {
            case R.id.tvOrderStatus:
                statusText.setTextColor(UIHelper.getColor(R.color.colorPrimary));
                filterText.setTextColor(UIHelper.getColor(R.color.gray));
                filterText.setText("订单状态");
                setType((Integer) null);
                typeText.setTextColor(UIHelper.getColor(R.color.gray));
                typeText.setText("订单类型");
                setStatus(-1);
                onRefresh();
                break;
            case R.id.llFilter:
                showStatusDialog();
                break;
            case R.id.llOrderType:
                showTypeDialog();
                break;
            default:
                break;
        }
    }

    private void showStatusDialog() {
        new MaterialDialog.Builder(activity)
                .title("选择订单状态")
                .items(R.array.order_statuses)
                .itemsCallback(new OrderStatusSelectListener(this))
                .show();
    }

    private void showTypeDialog() {
        new MaterialDialog.Builder(activity)
                .title("选择订单类型")
                .items(R.array.order_types)
                .itemsCallback(new OrderTypeSelectListener(this))
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick from the company picker, request code 1, changes the company;
        // setCompanyId then reloads page 1. data is read without a null check on RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            presenter.setCompanyId(data.getStringExtra("RESULT_COMPANY_ID"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null != presenter)presenter.onStop();
    }

    @Override
    public void onRefresh() {
        // Also serves as the pull-to-refresh callback, reloading page 1 with the current filters
        // and company.
        if (null != presenter) presenter.onStart();
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
