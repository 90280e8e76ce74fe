/*
 * Declares a presenter with getData() and a view that supplies getCid(), sets up coupon and rules
 * views, shows a CouponModel, and shows or hides loading.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.coupondetail;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.CouponModel;

public interface CouponDetailContract {
    interface Presenter extends BasePresenter {
        void getData();
    }

    interface View extends BaseView<Presenter> {
        String getCid();

        void setCouponView();
        void setRulesView();
        void showCouponView(CouponModel data);

        void showLoading();
        void hideLoading();
    }
}
