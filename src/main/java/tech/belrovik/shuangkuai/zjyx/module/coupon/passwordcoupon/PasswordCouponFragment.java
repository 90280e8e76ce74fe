/*
 * Shows the password-coupon list in a pull-to-refresh RecyclerView and acts as the view that its
 * presenter drives. The presenter registers itself through onResult. initViews builds the list
 * and, if a presenter is set, asks it to load, and each pull-to-refresh asks again. Results arrive
 * through showCoupons, which fills the adapter and toggles the empty-state label, while
 * showLoading and hideLoading drive the refresh spinner.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupon;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.CouponCipherModel;

public class PasswordCouponFragment extends BaseFragment implements PasswordCouponView, SwipeRefreshLayout.OnRefreshListener {

    private PasswordCouponPresenter presenter;

    private SwipeRefreshLayout refreshLayout;
    /**
     * Package-private so that the item click listener can look up the tapped coupon by its
     * position.
     */
    PasswordCouponAdapter adapter;

    public static PasswordCouponFragment newInstance() {
        return new PasswordCouponFragment();
    }

    @Override
    public void onResult(PasswordCouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_use_password;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.main_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);

        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PasswordCouponAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PasswordCouponItemClickListener(this));

        // Loading is skipped when no presenter has registered yet, and onRefresh checks the same
        // way.
        if (presenter != null) {
            presenter.onStart();
        }

    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void showCoupons(List<CouponCipherModel.CouponciphersBean> couponList) {
        // The adapter receives the list even when it is null or empty; only the empty-state label
        // depends on the check below.
        adapter.setData(couponList);

        if (couponList == null || couponList.isEmpty()) {
            setIconLabelVisible(R.id.rl_empty, true, R.mipmap.icon_empty_nothing, "暂无优惠券");
        } else {
            setLabelVisible(R.id.rl_empty, false, "");
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }
}
