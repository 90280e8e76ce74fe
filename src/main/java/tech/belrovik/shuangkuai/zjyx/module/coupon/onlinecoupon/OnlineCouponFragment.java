/*
 * Shows the online coupons as a pull-to-refresh list. initViews builds the list and starts the
 * presenter, and pulling to refresh starts it again. The presenter's subscriber calls showLoading,
 * showCoupons and hideLoading, and showCoupons swaps in an empty-state label when the list is
 * empty. Tapping a row opens that coupon's detail screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.onlinecoupon;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.CouponModel;

public class OnlineCouponFragment extends BaseFragment implements OnlineCouponView
        , SwipeRefreshLayout.OnRefreshListener {

    private OnlineCouponPresenter presenter;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Package-visible so the item click listener can read the bound list by position.
     */
    OnlineCouponAdapter adapter;

    public static OnlineCouponFragment newInstance() {
        return new OnlineCouponFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);

        // A vertical linear layout; fixed size tells RecyclerView that item changes do not resize
        // the list itself.
        final RecyclerView view = findView(R.id.lv);
        view.setHasFixedSize(true);
        view.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new OnlineCouponAdapter();
        view.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnlineCouponItemClickListener(this));
        // Without a presenter attached before this point, the first load does not start.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResult(OnlineCouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * The presenter is stopped only when the fragment is destroyed, not on pause as on the detail
     * screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    /**
     * A refresh sends the same request again; hideLoading ends the spinner.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void showCoupons(List<CouponModel> couponList) {

        // The data is replaced before checking, so a null or empty result also clears any rows
        // shown earlier.
        adapter.setData(couponList);

        // Null and empty both show the "no coupons" icon label; otherwise the label is hidden.
        if (couponList == null || couponList.isEmpty()) {
            setIconLabelVisible(R.id.label_layout, true, R.drawable.ic_no_order, "暂无优惠券");
        } else {
            setLabelVisible(R.id.label_layout, false, "");
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }
}
