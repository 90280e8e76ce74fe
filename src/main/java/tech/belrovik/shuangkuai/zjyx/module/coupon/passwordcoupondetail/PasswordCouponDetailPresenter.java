/*
 * Detail presenter contract: the lifecycle callbacks plus parse, which renders a coupon from its
 * JSON.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupondetail;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface PasswordCouponDetailPresenter extends LifecycleCallback {
    void parse(String json);
}
