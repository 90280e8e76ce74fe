/*
 * Opens the coupon detail screen for a tapped row of the online coupon list. It looks up the
 * coupon at that position in the adapter's data and passes its id as the "cid" extra.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.onlinecoupon;

import android.content.Intent;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.module.coupon.coupondetail.CouponDetailActivity;

class OnlineCouponItemClickListener implements CommonAdapter.OnItemClickListener {

    final OnlineCouponFragment fragment;

    OnlineCouponItemClickListener(OnlineCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(fragment.activity, CouponDetailActivity.class);
        // The position indexes the adapter's current data, so it must match the list last passed
        // to setData.
        intent.putExtra("cid", fragment.adapter.getData().get(position).getId());
        fragment.activity.startActivity(intent);
    }
}
