/*
 * Wraps a list of CouponModel entries. The list is null until setCoupons stores the caller's
 * reference.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 线上优惠券列表
 */
public class CouponListModel {
    private List<CouponModel> coupons;

    public List<CouponModel> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponModel> coupons) {
        this.coupons = coupons;
    }
}
