package tech.belrovik.shuangkuai.zjyx.module.partner;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;
import tech.belrovik.shuangkuai.zjyx.util.MyTextUtils;

/**
 * Binds one partner per row: the avatar from the portrait, the name passed through
 * MyTextUtils.phoneToText, and this month's sales total after a fixed label.
 */
public class MyPartnerAdapter extends CommonAdapter<PartnerModel.ResultBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.adapter_partner_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, PartnerModel.ResultBean partner, int position) {
        // The sum is concatenated as returned, with no number formatting.
        holder.loadImage(R.id.partner_avatar, partner.getPortrait())
                .setText(R.id.partner_name, MyTextUtils.phoneToText(partner.getName()))
                .setText(R.id.partner_contribution, "本月成交额：" + partner.getSumMoney());
    }
}
