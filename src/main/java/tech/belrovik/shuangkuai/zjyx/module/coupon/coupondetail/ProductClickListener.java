/*
 * Opens the coupon's product page when the product row on the detail screen is tapped. It passes
 * the product id, company id and product class model of the coupon captured at bind time.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.coupondetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.model.CouponModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

class ProductClickListener implements View.OnClickListener {

    final CouponDetailFragment fragment;
    final CouponModel model;

    ProductClickListener(CouponDetailFragment fragment, CouponModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Uses the fragment's activity as the starting context for the product page.
        CommonsUtils.toProduct(fragment.activity,
                model.getUseProductId(),
                model.getCompanyId(),
                false,
                model.getUseProductClassModel());
    }
}
