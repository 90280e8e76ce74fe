package tech.belrovik.shuangkuai.zjyx.module.coupon.coupondetail;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * 优惠券详情
 */
public interface CouponDetailPresenter extends LifecycleCallback{

}
