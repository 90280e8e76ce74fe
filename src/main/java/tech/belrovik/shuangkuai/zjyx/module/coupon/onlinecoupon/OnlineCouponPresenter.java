package tech.belrovik.shuangkuai.zjyx.module.coupon.onlinecoupon;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * 优惠券
 */
public interface OnlineCouponPresenter extends LifecycleCallback {

}
