/*
 * Forwards the toolbar's menu tap on the coupon detail screen to the activity's share(), which
 * returns early when no coupon has loaded.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.coupondetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ToolbarMenuListener implements CommonToolBar.TitleClickListener {

    final CouponDetailActivity activity;

    ToolbarMenuListener(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        activity.share();
    }
}
