/*
 * Binds each credit-buy product to item_product_credit_buy: image, name, final price, commission,
 * interest count and a struck-through original price. CommonAdapter calls convert for each row and
 * takes the row layout from getItemLayout.
 */
package tech.belrovik.shuangkuai.zjyx.module.creditbuy;

import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CreditBuyAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {
    @Override
    protected void convert(BaseViewHolder holder, ProductModel.ResultBeanX.ResultBean productBean, int position) {
        // Both prices are turned into text by concatenation before the yuan format, while
        // getCommission() goes to the commission format unconverted, so that format string must
        // match its type or String.format throws.
        holder.loadImage(R.id.img_product_image_credit_buy, productBean.getAdImage())
                .setText(R.id.tv_product_name_credit_buy, productBean.getName())
                .setText(R.id.tv_final_price, String.format(UIHelper.getString(R.string.yuan), productBean.getFinalPrice() + ""))
                .setText(R.id.tv_pre, String.format(UIHelper.getString(R.string.commission), productBean.getCommission()))
                .setText(R.id.tv_pv,productBean.getPv()+"人感兴趣");
        TextView tv = holder.getView(R.id.tv_product_price_credit_buy);
        tv.setText(String.format(UIHelper.getString(R.string.yuan),productBean.getPrice()+""));
        // The strike flag sits on the view's paint and is set on every bind, so recycled rows keep
        // the original price struck through.
        tv.getPaint().setStrikeThruText(true);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_product_credit_buy;
    }
}
