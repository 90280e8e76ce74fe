/*
 * Passes the coupon detail request's results back to the presenter's view. It turns loading start
 * and end into showLoading and hideLoading, and turns a successful response into showCoupon.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.coupondetail;

import tech.belrovik.shuangkuai.zjyx.model.CouponDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.CouponModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CouponDetailSubscriber extends RxSubscriber<Response<CouponDetailModel>> {

    final CouponDetailPresenterImpl presenter;

    CouponDetailSubscriber(CouponDetailPresenterImpl couponDetailPresenter, boolean isShowLoading, boolean isSpecial) {
        // The presenter passes true and false here, so a loading indicator is shown for this
        // request.
        super(isShowLoading, isSpecial);
        presenter = couponDetailPresenter;
    }

    /**
     * On error only the indicator is hidden; the view keeps its state, so content still hidden
     * from the first load stays hidden.
     */
    @Override protected void _onError() {
        presenter.view.hideLoading();
    }

    @Override protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override protected void _onNext(Response<CouponDetailModel> model) {
        if (model != null) {
            // The coupon inside the response may be null, in which case showCoupon hides the
            // detail content.
            CouponModel coupon = model.getResult().getCoupon();
            presenter.view.showCoupon(coupon);
        }
    }
}
