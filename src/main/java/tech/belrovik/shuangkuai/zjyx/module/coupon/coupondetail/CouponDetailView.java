/*
 * Calls the coupon detail presenter makes on its screen: it supplies the coupon id, receives the
 * coupon and toggles the loading display.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.coupondetail;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.CouponModel;

public interface CouponDetailView extends ResultCallback<CouponDetailPresenter> {

    String getCid();

    void showCoupon(CouponModel coupon);

    void showLoading();

    void hideLoading();
}
