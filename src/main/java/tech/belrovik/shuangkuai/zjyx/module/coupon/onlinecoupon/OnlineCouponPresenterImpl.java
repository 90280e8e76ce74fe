/*
 * Loads the online coupon list for an OnlineCouponView. The constructor registers itself with the
 * view, and each onStart (first display or pull-to-refresh) sends a new list request handled by
 * OnlineCouponSubscriber.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.onlinecoupon;

import tech.belrovik.shuangkuai.zjyx.api.coupon.Coupon;
import tech.belrovik.shuangkuai.zjyx.api.coupon.CouponParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class OnlineCouponPresenterImpl implements OnlineCouponPresenter {

    OnlineCouponView view;

    public OnlineCouponPresenterImpl(OnlineCouponView view) {
        this.view = view;
        view.onResult(this);
    }

    /**
     * The list parameters are fixed values passed unchanged on every call, and a loading indicator
     * is requested.
     */
    public void loadList() {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Coupon.class).list(new CouponParams.CouponList(-1L, 32767)),
                new OnlineCouponSubscriber(this, true, false));
    }

    @Override
    public void onStart() {
        loadList();
    }

    @Override
    public void onStop() {

    }
}
