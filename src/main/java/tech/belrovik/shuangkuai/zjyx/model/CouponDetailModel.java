/*
 * Holds one CouponModel reference behind a getter and setter, and it stays null until set.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class CouponDetailModel {

    private CouponModel coupon;

    public CouponModel getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
    }

}
