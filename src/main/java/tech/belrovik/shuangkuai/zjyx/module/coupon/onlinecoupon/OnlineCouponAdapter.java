/*
 * Binds coupon rows for the online coupon list. Each row shows the coupon's value formatted by its
 * type, the name, validity and remaining count. Its share button gets a listener that calls back
 * into share() with the row's coupon.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.onlinecoupon;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CouponModel;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class OnlineCouponAdapter extends CommonAdapter<CouponModel> {

    @Override
    protected int getItemLayout() {
        return R.layout.online_coupon_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponModel model, int position) {
        ImageView typeIcon = holder.getView(R.id.type_icon);
        TextView valueText = holder.getView(R.id.value);
        TextView typeText = holder.getView(R.id.text_type);

        // Same value rules as the detail screen: type 0 is cash, and every other type is a
        // discount shown as the value divided by ten.
        double limitValue = model.getLimitValue();
        String value;
        if (model.getType() == 0) {
            typeIcon.setBackgroundResource(R.drawable.coupon_cash_icon);
            // Whole cash amounts drop the decimal part: 50.0 gives "50" and 12.5 gives "12.5".
            if (limitValue == (int) limitValue) {
                value = String.valueOf((int) limitValue);
            } else {
                value = String.valueOf(limitValue);
            }
            valueText.setText(String.format(UIHelper.getString(R.string.coupon_cash), value));
            typeText.setText(UIHelper.getString(R.string.coupon_cash_suffix));
        } else {
            typeIcon.setBackgroundResource(R.drawable.coupon_discount_icon);
            // An even multiple of ten uses integer division, so 80 gives "8"; otherwise 85 gives
            // "8.5".
            if (limitValue % 10 == 0){
                value = String.valueOf((int) limitValue / 10);
            } else {
                value = String.valueOf(limitValue / 10);
            }
            valueText.setText(String.format(UIHelper.getString(R.string.coupon_cash_limit), value + ""));
            typeText.setText(UIHelper.getString(R.string.coupon_discount_suffix));
        }

        // The remaining count is issued minus used, e.g. 100 and 30 give 70.
        holder.setText(R.id.text_product_name, model.getName())
                .setText(R.id.text_validity_period, formatValidity(model.getStartTime(), model.getEndTime()))
                .setText(R.id.text_amount, "剩余：" + String.valueOf(model.getAmount() - model.getUseAmount()) + "张");
        // A new listener is bound on every bind, so a recycled row always shares the coupon it now
        // shows.
        holder.getView(R.id.share).setOnClickListener(new CouponShareClickListener(this, model));
    }

    /**
     * Shares the coupon as a web link built from its id, with its name as title and the product
     * image.
     */
    void share(Context context, CouponModel model) {
        ShareUtil.Companion.getInstance().shareMain(context,
                ShareUtil.Companion.getTYPE_WEB(),
                model.getName(),
                "示例商城优惠券",
                HtmlUrlUtils.getURL_SK_CouponDetail(model.getId()),
                model.getUseProductImage(),
                null,
                null);
    }

    /**
     * Unlike the detail screen, this helper adds the validity label itself. Times are seconds,
     * multiplied by 1000 into milliseconds.
     */
    private String formatValidity(long startTime, long endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return UIHelper.getString(R.string.coupon_validity_period) + format.format(Long.valueOf(startTime * 1000L))
                + " - " + format.format(Long.valueOf(endTime * 1000L));
    }
}
