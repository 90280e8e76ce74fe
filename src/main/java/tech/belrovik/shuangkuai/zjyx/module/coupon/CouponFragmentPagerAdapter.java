/*
 * Serves two tabs: position 0 is an OnlineCouponFragment and any other position a
 * PasswordCouponFragment. getItem builds each page with a new presenter constructed on it.
 * instantiateItem repeats that pairing for pages the fragment manager hands back already added,
 * and triggers their refresh when their views exist.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import tech.belrovik.shuangkuai.zjyx.module.coupon.onlinecoupon.OnlineCouponFragment;
import tech.belrovik.shuangkuai.zjyx.module.coupon.onlinecoupon.OnlineCouponPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupon.PasswordCouponFragment;
import tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupon.PasswordCouponPresenterImpl;

class CouponFragmentPagerAdapter extends FragmentPagerAdapter {
    final CouponFragment fragment;

    CouponFragmentPagerAdapter(CouponFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // getCount is 2, so only positions 0 and 1 occur, and position 1 is the password page.
        if (position == 0) {
            OnlineCouponFragment fragment = new OnlineCouponFragment();
            new OnlineCouponPresenterImpl(fragment);
            return fragment;
        }
        PasswordCouponFragment fragment = new PasswordCouponFragment();
        new PasswordCouponPresenterImpl(fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page = (Fragment) super.instantiateItem(container, position);
        // A page restored by the fragment manager after recreation is already added and skipped
        // getItem, so it gets its presenter here, and its first load, as its views already exist.
        if (page.isAdded()) {
            if (page instanceof OnlineCouponFragment) {
                new OnlineCouponPresenterImpl((OnlineCouponFragment) page);
            } else {
                // Any page other than the online one is cast to PasswordCouponFragment; a third
                // page type would need its own branch here.
                new PasswordCouponPresenterImpl((PasswordCouponFragment) page);
            }
            if (page.getView() != null) {
                ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
            }
        }
        return page;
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
        return 2;
    }
}
