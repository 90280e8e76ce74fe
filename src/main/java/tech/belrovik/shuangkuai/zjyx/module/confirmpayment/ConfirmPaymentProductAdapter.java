/*
 * Binds each CartListModel in the order summary to a product row: image, name, price, quantity,
 * SKU text and shipping fee. The price line gets an extra prefix when the adapter is built for a
 * group leader.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CartListModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class ConfirmPaymentProductAdapter extends CommonAdapter<CartListModel> {

    /**
     * Fixed at construction, so the same instance cannot switch between leader and ordinary
     * pricing; a new adapter is needed.
     */
    private final boolean isLeader;

    public ConfirmPaymentProductAdapter(boolean isLeader) {
        this.isLeader = isLeader;
    }

    @Override
    protected void convert(BaseViewHolder h, CartListModel item, int position) {
        // Calls chain on the holder's return value. The price is the optional "团长价：" prefix plus
        // UIHelper.getPrice of the final price. The freight goes through formatPrice instead, and
        // the SKU is placed into the string_specification format.
        h.loadImage(R.id.item_confirm_payment_product_iv_icon, item.getImagePath()).
                setText(R.id.item_confirm_payment_product_tv_product_name, item.getProductName()).
                setText(R.id.item_confirm_payment_product_tv_price,
                        (isLeader ? "团长价：" : "")
                                + UIHelper.getPrice(item.getProductFinalPrice())).
                setText(R.id.item_confirm_payment_product_tv_quantity, item.getAmount() + "件").
                setText(R.id.item_confirm_payment_product_tv_specification_name, String.format(UIHelper.getString(R.string.string_specification), item.getSku())).
                setText(R.id.item_confirm_payment_product_tv_freight, UIHelper.formatPrice(item.getShippingFee()));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_confirm_payment_product;
    }
}
