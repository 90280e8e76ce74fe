/*
 * Binds each password coupon to a list row, showing the product image, coupon name, product name
 * and a value label built from the coupon's type and limit value.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupon;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CouponCipherModel;

public class PasswordCouponAdapter extends CommonAdapter<CouponCipherModel.CouponciphersBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_use_password;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponCipherModel.CouponciphersBean data, int position) {
        holder.loadImage(R.id.products_image, data.getUseProductImage())
                .setText(R.id.coupon_name, data.getName())
                .setText(R.id.products_name, data.getUseProductName())
                .setText(R.id.quota, formatCouponValue(data.getType(), data.getLimitValue()));
    }

    // Type 0 is a cash voucher; any other type is a discount coupon
    private String formatCouponValue(int type, double value) {
        // A whole cash value prints without a trailing ".0": 50.0 gives "50元代金券", while 12.5 gives
        // "12.5元代金券".
        if (type == 0) {
            int valueInt = (int) value;
            return (value == valueInt ? String.valueOf(valueInt) : String.valueOf(value)) + "元代金券";
        } else {
            // Discount values are divided by 10, so 80 gives "8折折扣券" and 85 gives "8.5折折扣券"; the
            // int path runs only for multiples of 10, so its integer division loses nothing.
            return (value % 10 == 0 ? String.valueOf((int) value / 10) : String.valueOf(value / 10)) + "折折扣券";
        }
    }

}
