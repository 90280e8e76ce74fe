/*
 * Presenter contract for the coupon list, made up only of the lifecycle callbacks it inherits.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupon;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface PasswordCouponPresenter extends LifecycleCallback {
}
