package tech.belrovik.shuangkuai.zjyx.module.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupon.PasswordCouponFragment;
import tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupon.PasswordCouponPresenterImpl;

class CouponActivityPagerAdapter extends FragmentPagerAdapter {
    final CouponActivity activity;

    CouponActivityPagerAdapter(CouponActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is a CouponFragment with its own nested tabs; every other position is a
        // password coupon page. Each new fragment gets its presenter here.
        if (position == 0) {
            CouponFragment fragment = CouponFragment.newInstance();
            new CouponPresenterImpl(fragment);
            return fragment;
        }
        PasswordCouponFragment fragment = new PasswordCouponFragment();
        new PasswordCouponPresenterImpl(fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // A password page restored by the fragment manager after recreation is already added and
        // skipped getItem, so it gets its presenter here, and its first load, as its views already
        // exist. CouponFragment's presenter does nothing, so that page needs none.
        if (item instanceof PasswordCouponFragment && ((PasswordCouponFragment) item).isAdded()) {
            new PasswordCouponPresenterImpl((PasswordCouponFragment) item);
            if (((PasswordCouponFragment) item).getView() != null) {
                ((PasswordCouponFragment) item).onRefresh();
            }
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "线上优惠";
        }
        return "口令优惠";
    }

    @Override
    public int getCount() {
        // Must match the two cases handled in getItem and getPageTitle.
        return 2;
    }
}
