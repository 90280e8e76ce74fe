/*
 * Adds no operations of its own; the coupon presenter only has the lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface CouponPresenter extends LifecycleCallback {

}
