/*
 * Coupon screen: titles the toolbar and fills a tabbed ViewPager with the two pages of
 * CouponActivityPagerAdapter, with the TabLayout taking its tab labels from the adapter's page
 * titles.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class CouponActivity extends BaseActivity {

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.coupon).show();
        TabLayout tabLayout = getView(R.id.tabLayout);
        ViewPager viewPager = getView(R.id.viewpager);
        viewPager.setAdapter(new CouponActivityPagerAdapter(this, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

}
