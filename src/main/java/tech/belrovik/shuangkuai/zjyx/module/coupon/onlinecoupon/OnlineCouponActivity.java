/*
 * Hosts the online coupon list. It reuses an OnlineCouponFragment already in the container, or
 * makes one, and then creates the presenter that attaches to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.onlinecoupon;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class OnlineCouponActivity extends BaseActivity {

    @Override protected int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override protected void initView() {
        // Reusing a fragment found in the container keeps a re-created activity from adding a
        // second list.
        OnlineCouponFragment orderListFragment = (OnlineCouponFragment) findFragment(R.id.content);
        if (orderListFragment == null) {
            orderListFragment = OnlineCouponFragment.newInstance();
        }
        replaceFragment(R.id.content, orderListFragment);
        new OnlineCouponPresenterImpl(orderListFragment);
    }
}
