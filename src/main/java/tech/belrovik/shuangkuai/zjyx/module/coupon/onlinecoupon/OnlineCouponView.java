/*
 * Calls the online coupon presenter makes on its list screen: it receives the coupon list and
 * switches the refresh indicator on and off.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.onlinecoupon;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.CouponModel;

public interface OnlineCouponView extends ResultCallback<OnlineCouponPresenter> {

    void showCoupons(List<CouponModel> couponList);

    void showLoading();

    void hideLoading();
}
