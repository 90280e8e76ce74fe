/*
 * Shows the orders of one customer, identified by a phone number read from the host's extras.
 * `initViews` closes the host when the phone is empty and otherwise starts the presenter. The
 * presenter's subscriber then calls `showLoading`, which also builds the RecyclerView and adapter,
 * and later `showOrders`, which refills the shared list. Because the adapter is created in
 * `showLoading`, that call must come before `showOrders`.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerorder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CustomerOrderModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CustomerOrderListFragment extends BaseFragment implements OrderListView, CommonAdapter.OnItemClickListener {

    private CustomerOrderListAdapter adapter;
    private OrderListPresenter presenter;
    /**
     * The one list handed to the adapter; `showOrders` refills it in place, and item clicks index
     * into it.
     */
    private List<CustomerOrderModel.ResultBean> orders = new ArrayList<>();
    private MaterialDialog loadingDialog;

    public static CustomerOrderListFragment newInstance() {
        CustomerOrderListFragment fragment = new CustomerOrderListFragment();
        return fragment;
    }

    /**
     * 显示订单列表
     */
    @Override
    public void showOrders(List<CustomerOrderModel.ResultBean> orderModels) {
        // Clears and refills the same list object the adapter was given, then asks it to redraw.
        orders.clear();
        orders.addAll(orderModels);
        adapter.notifyDataSetChanged();
    }

    /**
     * 隐藏加载界面
     */
    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initViews() {
        // Without a phone there is nothing to query, so the host is closed and the presenter is
        // never started.
        phone = getStringExtra("KEY_CUSTOMER_PHONE");
        if (TextUtils.isEmpty(phone)) {
            closeHost();
            return;
        }
        // Relies on `onResult` having stored the presenter before the views are set up.
        presenter.onStart();
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused on later loads.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        RecyclerView rv = findView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // A fresh adapter is set on each call, always backed by the same `orders` list.
        adapter = new CustomerOrderListAdapter();
        adapter.setData(orders);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        loadingDialog.show();
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The order's sn, as text, is the key passed to the order detail screen.
        CommonsUtils.toOrderDetail(this, String.valueOf(orders.get(position).getSn()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checked for null because `onResult` may not have run when the fragment pauses.
        if (presenter != null)
            presenter.onStop();
    }

    @Override
    public void onResult(OrderListPresenter target) {
        presenter = target;
    }

    @Override
    public void showMessage(String msg) {
        new MaterialDialog.Builder(activity)
                .title(R.string.text_error)
                .content(msg)
                .positiveText(R.string.text_ok)
                .show();
    }
}
