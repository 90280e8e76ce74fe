/*
 * The coupon page's view side; it only receives its presenter through ResultCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface CouponView extends ResultCallback<CouponPresenter> {
}
