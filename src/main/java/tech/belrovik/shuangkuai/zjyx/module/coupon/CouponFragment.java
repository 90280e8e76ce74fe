/*
 * Fragment form of the coupon tabs: initViews links a TabLayout to a pager whose
 * CouponFragmentPagerAdapter holds the online and password coupon pages. The presenter arrives
 * through onResult from CouponPresenterImpl, and clicks are accepted but no id is handled.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;

public class CouponFragment extends BaseFragment implements CouponView {
    private CouponPresenter presenter;

    public static CouponFragment newInstance() {
        return new CouponFragment();
    }

    @Override
    protected void initViews() {
        TabLayout tabLayout = findView(R.id.tabLayout);
        ViewPager viewPager = findView(R.id.viewpager);
        // The child fragment manager is used because these pages are fragments nested inside this
        // fragment and must live and be restored with it.
        viewPager.setAdapter(new CouponFragmentPagerAdapter(this, getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        switch (vId) {
            default:
                break;
        }
    }

    @Override
    public void onResult(CouponPresenter presenter) {
        this.presenter = presenter;
    }
}
