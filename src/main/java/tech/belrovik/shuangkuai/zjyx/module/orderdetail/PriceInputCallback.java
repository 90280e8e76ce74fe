/*
 * Input callback for the price edit dialog. It parses the typed text and accepts it only within
 * the inclusive range given at construction. An accepted value is rounded to two decimals, handed
 * to the presenter, and the dialog is closed.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.DecimalFormat;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class PriceInputCallback implements MaterialDialog.InputCallback {
    private final OrderDetailFragment fragment;
    private final double minPrice;
    private final double maxPrice;

    PriceInputCallback(OrderDetailFragment fragment, double minPrice, double maxPrice) {
        this.fragment = fragment;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence text) {
        try {
            if (Double.parseDouble(text.toString()) >= minPrice
                    && Double.parseDouble(text.toString()) <= maxPrice) {
                // Formatting with ###.00 and parsing back does the rounding: 99.999 becomes
                // "100.00" and then 100.0, and 0.5 becomes ".50", which still parses to 0.5.
                DecimalFormat decimalFormat = new DecimalFormat("###.00");
                fragment.presenter.updatePrice(
                        Double.parseDouble(decimalFormat.format(Double.parseDouble(text.toString())))
                );
                UIHelper.safeDismissDialog(dialog);
            } else {
                UIHelper.showToast("价格超出可修改范围");
            }
        } catch (Exception e) {
            UIHelper.showToast("请输入正确的数值");
        }
    }
}
