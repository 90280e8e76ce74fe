/*
 * Intention-customer tab of the manager. It shows a swipe-refreshable list filtered by intention
 * level and buy rating, both starting at NONE. Every reload goes through loadCustomers, which
 * sends the current filters and hands the reply to IntentionListSubscriber. Initial setup,
 * pull-to-refresh, the activity's reload after adding a customer and the "all" reset each reload
 * this way. Level and rating choices open item dialogs whose callbacks receive this fragment.
 * Deletion sends a separate request whose reply goes to IntentionDeleteSubscriber. Item clicks,
 * long-click deletion and checkbox changes are handled by listener classes given this fragment.
 * The select-all listener is stored for the activity's shared checkbox.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.customer.Customer;
import tech.belrovik.shuangkuai.zjyx.api.customer.CustomerParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.OnAllSelectListener;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class IntentionCustomerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    CustomerManagerAdapter adapter;
    /**
     * Current filter values sent with every list request. NONE means no filter.
     */
    CustomerParams.CustomerLevel intentionLevel = CustomerParams.CustomerLevel.NONE;
    CustomerParams.CustomerBuyRating buyRating = CustomerParams.CustomerBuyRating.NONE;
    /**
     * Resolved when the fragment object is constructed, not when its views are created.
     */
    final int selectedColor = UIHelper.getColor(R.color.colorAccent);
    final int unselectedColor = UIHelper.getColor(R.color.colorTextSub);
    TextView allFilterText;
    TextView intentionLevelText;
    TextView customerLevelText;
    OnAllSelectListener allSelectListener;


    final void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    final void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    /**
     * The customer id is sent in the same parameter shape as a detail request.
     */
    final void deleteCustomer(String itemId) {
        NetManager.create(Customer.class)
                .deleteCustomer(CustomerParams.Companion.createDetail(itemId))
                .compose(RxUtils.schedulerTransformer())
                .compose(bindToLifecycle())
                .subscribe(new IntentionDeleteSubscriber(this, true, false));
    }

    final void loadCustomers() {
        // The first two query arguments are always empty strings. Only the two filters vary.
        NetManager.create(Customer.class)
                .list(CustomerParams.Companion.createIntentionList("", "", intentionLevel, buyRating))
                .compose(RxUtils.schedulerTransformer())
                .compose(bindToLifecycle())
                .subscribe(new IntentionListSubscriber(this, true, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intention_customer;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.id_swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findView(R.id.id_recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The "mode" argument exists only when the fragment was built by newInstance, and true
        // hides the row checkboxes.
        adapter = new CustomerManagerAdapter(getArguments().getBoolean("mode"));
        adapter.setOnItemClickListener(new IntentionItemClickListener(this));
        adapter.setOnItemLongClickListener(new IntentionItemDeleteLongClickListener(this));
        adapter.setOnCheckBoxListener(new IntentionSelectListener(this));
        recyclerView.setAdapter(adapter);

        allFilterText = findView(R.id.id_all_select);
        intentionLevelText = findView(R.id.id_intention_level);
        customerLevelText = findView(R.id.id_customer_level);
        setClickListenerViews(this, allFilterText, intentionLevelText, customerLevelText);
        loadCustomers();
    }

    public CustomerManagerAdapter getAdapter() {
        return adapter;
    }

    public void reload() {
        loadCustomers();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_all_select:
                // reset both filters and reload
                allFilterText.setTextColor(selectedColor);
                // Labels go back to their "all" text and unselected colour, and only the "all"
                // filter is highlighted.
                intentionLevelText.setText(R.string.buy_rating_all);
                intentionLevelText.setTextColor(unselectedColor);
                customerLevelText.setText(R.string.customer_all);
                customerLevelText.setTextColor(unselectedColor);
                intentionLevel = CustomerParams.CustomerLevel.NONE;
                buyRating = CustomerParams.CustomerBuyRating.NONE;
                loadCustomers();
                break;
            case R.id.id_intention_level:
                // The chosen index is handled by BuyRatingSelectCallback with this fragment, not
                // here.
                new MaterialDialog.Builder(activity).title("选择意向等级")
                        .items(UIHelper.getStringArray(R.array.buy_rating))
                        .itemsCallback(new BuyRatingSelectCallback(this))
                        .show();
                break;
            case R.id.id_customer_level:
                new MaterialDialog.Builder(activity).title("选择客户等级")
                        .items(UIHelper.getStringArray(R.array.customer_array))
                        .itemsCallback(new LevelSelectCallback(this))
                        .show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadCustomers();
    }

    public static IntentionCustomerFragment newInstance(boolean selectMode) {

        Bundle args = new Bundle();
        // Stored in the arguments so the flag is still present when initViews reads it.
        args.putBoolean("mode", selectMode);
        IntentionCustomerFragment fragment = new IntentionCustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnAllSelectListener(OnAllSelectListener listener) {
        allSelectListener = listener;
    }
}
