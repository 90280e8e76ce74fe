/*
 * Binds ranked sales entries to list rows: a rank number drawn in a custom font, the name passed
 * through phoneToText, the sales amount, and an avatar.
 */
package tech.belrovik.shuangkuai.zjyx.module.salestalent;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.SalesTalentModel;
import tech.belrovik.shuangkuai.zjyx.util.MyTextUtils;

public class SalesTalentPageAdapter extends CommonAdapter<SalesTalentModel.ResultBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_rank_sales_talent;
    }

    @Override
    protected void convert(final BaseViewHolder holder, SalesTalentModel.ResultBean data, int position) {
        // The adapter receives only entries from index 3 onward, so row position 0 is rank 4; for
        // example, position 2 shows "4" plus 2, which is rank 6.
        holder.setTextWithFont(R.id.tv_rank, position + 4 + "", "fonts/number.ttf")
                .setText(R.id.tv_name, MyTextUtils.phoneToText(data.getName()))
                .setText(R.id.tv_score, "业绩：￥" + data.getSumMoney());

        // A missing portrait is replaced by a fixed default URL and written back into the model
        // object, so later binds see the URL.
        if (TextUtils.isEmpty(data.getPortrait())) {
            data.setPortrait("http://test.image.example/resources/image_default");
        }
        holder.loadImage(R.id.iv_avatar, data.getPortrait());
    }
}
