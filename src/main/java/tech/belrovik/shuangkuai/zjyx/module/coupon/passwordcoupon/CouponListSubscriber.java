/*
 * Relays the coupon-list request's progress and result to the presenter's view, which it reaches
 * through the presenter's package-private view field.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupon;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.CouponCipherModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CouponListSubscriber extends RxSubscriber<Response<CouponCipherModel>> {
    final PasswordCouponPresenterImpl presenter;

    /**
     * isShowLoading and isSpecial are passed straight to RxSubscriber.
     */
    CouponListSubscriber(PasswordCouponPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<CouponCipherModel> response) {
        // The list goes to the view unchanged, and showCoupons treats a null or empty list as the
        // empty state.
        List<CouponCipherModel.CouponciphersBean> record = response.getResult().getCouponciphers();
        presenter.view.showCoupons(record);
    }

    @Override
    protected void _onError() {
    }
}
