/*
 * Opens the detail screen for a tapped coupon by serialising the coupon at that adapter position
 * to JSON with fastjson; the detail presenter parses that string back into the same bean type.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupon;

import android.view.View;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupondetail.PasswordCouponDetailActivity;

class PasswordCouponItemClickListener implements CommonAdapter.OnItemClickListener {
    final PasswordCouponFragment fragment;

    PasswordCouponItemClickListener(PasswordCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        PasswordCouponDetailActivity.start(fragment.activity, JSON.toJSONString(fragment.adapter.getData().get(position)));
    }
}
