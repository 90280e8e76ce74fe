/*
 * Shares one coupon from the online coupon list. It is bound per row and calls back into the
 * adapter with the adapter's own context and the row's coupon.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.onlinecoupon;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.model.CouponModel;

class CouponShareClickListener implements View.OnClickListener {

    final OnlineCouponAdapter adapter;
    final CouponModel model;

    CouponShareClickListener(OnlineCouponAdapter adapter, CouponModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        adapter.share(adapter.mContext, model);
    }
}
