/*
 * Declares a presenter with getCouponList() and a view that shows a List of CouponModel and shows
 * or hides loading; this view has no methods that supply input.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.onlinecoupon;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.CouponModel;

public interface OnlineCouponContract {
    interface Presenter extends BasePresenter{
        void getCouponList();
    }

    interface View extends BaseView<Presenter>{
        void showCouponView(List<CouponModel> data);
        void showLoading();
        void hideLoading();
    }
}
