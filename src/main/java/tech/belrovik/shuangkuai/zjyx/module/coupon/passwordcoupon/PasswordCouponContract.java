/*
 * Has the same shape as the online coupon contract, except that the view shows
 * CouponCipherModel.CouponciphersBean items; the presenter exposes getCouponList(), and the view
 * shows or hides loading.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupon;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.CouponCipherModel;

public interface PasswordCouponContract {
    interface Presenter extends BasePresenter{
        void getCouponList();
    }

    interface View extends BaseView<Presenter>{
        void showCouponView(List<CouponCipherModel.CouponciphersBean> data);
        void showLoading();
        void hideLoading();
    }
}
