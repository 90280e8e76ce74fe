/*
 * Binds counter products to product cards: image, name, 1-based row number and a price shown as
 * the R.string.rmb text plus the final price. For example, the row at position 0 is numbered "1".
 * When showIndex is false the number view is hidden on every bind. That flag is fixed per adapter,
 * so a recycled card never needs to be shown again.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CounterModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CounterManagerPageProductListAdapter extends CommonAdapter<CounterModel.ItemBean> {
    private boolean showIndex;

    public CounterManagerPageProductListAdapter(boolean showIndex) {
        this.showIndex = showIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, CounterModel.ItemBean item, int position) {
        holder.loadImage(R.id.img_product, item.getImagePath())
                .setText(R.id.txt_name, item.getItemName())
                .setText(R.id.txt_number, String.valueOf(position + 1))
                .setText(R.id.txt_price, UIHelper.getString(R.string.rmb) + item.getFinalPrice());

        if (!showIndex) {
            holder.getView(R.id.txt_number).setVisibility(View.GONE);
        }
    }


    @Override
    protected int getItemLayout() {
        return R.layout.list_item_product_card;
    }
}
