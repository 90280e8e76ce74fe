/*
 * Binds each counter product to a product card: a center-cropped ad image, the item name and a
 * price made of the R.string.rmb text followed by the final price. For example, a final price of
 * 12.5 is shown as that text then "12.5". CommonAdapter calls convert for each row and
 * getItemLayout for the row layout.
 */
package tech.belrovik.shuangkuai.zjyx.module.counter;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CounterModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CounterAdapter extends CommonAdapter<CounterModel.ItemBean> {
    @Override
    protected void convert(BaseViewHolder holder, CounterModel.ItemBean item, int position) {
        holder
                .loadCenterCropImage(R.id.img_product, item.getAdImage())
                .setText(R.id.txt_name, item.getItemName())
                .setText(R.id.txt_price, UIHelper.getString(R.string.rmb) + item.getFinalPrice())
        ;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.list_item_product_card;
    }
}
