/*
 * Registers itself with the coupon view through onResult when it is constructed; its lifecycle
 * callbacks do nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon;

public class CouponPresenterImpl implements CouponPresenter {
    private CouponView view;

    public CouponPresenterImpl(CouponView view) {
        this.view = view;
        this.view.onResult(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
