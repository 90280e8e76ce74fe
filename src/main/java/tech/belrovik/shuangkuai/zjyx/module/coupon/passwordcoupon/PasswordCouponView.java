/*
 * Callbacks that the coupon list presenter drives: turning the spinner on and off and delivering
 * the loaded coupon list; the inherited onResult receives the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupon;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.CouponCipherModel;

public interface PasswordCouponView extends ResultCallback<PasswordCouponPresenter> {
    void hideLoading();

    void showLoading();

    void showCoupons(List<CouponCipherModel.CouponciphersBean> record);
}
