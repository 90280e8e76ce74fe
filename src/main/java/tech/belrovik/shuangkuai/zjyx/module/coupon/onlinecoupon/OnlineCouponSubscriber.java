/*
 * Passes the online coupon list request's results back to the presenter's view. It turns loading
 * start and end into showLoading and hideLoading, and a response into showCoupons.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.onlinecoupon;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.model.CouponListModel;
import tech.belrovik.shuangkuai.zjyx.model.CouponModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class OnlineCouponSubscriber extends RxSubscriber<Response<CouponListModel>> {

    final OnlineCouponPresenterImpl presenter;

    OnlineCouponSubscriber(OnlineCouponPresenterImpl onlineCouponPresenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        presenter = onlineCouponPresenter;
    }

    /**
     * An error shows an empty list, which clears old rows and brings up the empty-state label.
     */
    @Override protected void _onError() {
        presenter.view.showCoupons(new ArrayList<CouponModel>());
    }

    @Override protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override protected void showLoading() {
        presenter.view.showLoading();
    }

    /**
     * A null response is treated like an error; otherwise the coupons inside it are shown.
     */
    @Override protected void _onNext(Response<CouponListModel> model) {
        if (model != null) {
            presenter.view.showCoupons(model.getResult().getCoupons());
        } else {
            _onError();
        }
    }
}
