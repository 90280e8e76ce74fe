/*
 * Loads the password-coupon list for its view. The constructor hands itself to the view through
 * onResult, and each onStart issues the cipher-list request with -1L and Short.MAX_VALUE.
 * CouponListSubscriber delivers the results of that request back to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupon;

import tech.belrovik.shuangkuai.zjyx.api.coupon.Coupon;
import tech.belrovik.shuangkuai.zjyx.api.coupon.CouponParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class PasswordCouponPresenterImpl implements PasswordCouponPresenter {

    PasswordCouponView view;

    public PasswordCouponPresenterImpl(PasswordCouponView view) {
        this.view = view;
        this.view.onResult(this);
    }

    @Override
    public void onStart() {
        loadCoupons();
    }

    public void loadCoupons() {
        RxManager.getInstance().subscribe(view, NetManager.create(Coupon.class)
                .cipherList(new CouponParams.CouponList(-1L, Short.MAX_VALUE)), new CouponListSubscriber(this, true, false));
    }


    @Override
    public void onStop() {

    }
}
