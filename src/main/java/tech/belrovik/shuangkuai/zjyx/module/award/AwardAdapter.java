/*
 * Binds each AwardsBean of the reward-forwarding list to an item_award_ad row: ad image, name,
 * final price, commission and page-view count.
 */
package tech.belrovik.shuangkuai.zjyx.module.award;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.AwardModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 有奖转发-活动列表适配器
 */
public class AwardAdapter extends CommonAdapter<AwardModel.AwardsBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_award_ad;
    }

    @Override
    protected void convert(BaseViewHolder holder, AwardModel.AwardsBean item, int position) {
        // Price and commission both go through the productDetailItemProductPrice format, and the
        // view count through activitySectionBrowseCountValue. Each format's placeholder must fit
        // the type its getter returns, or String.format throws while the row is bound.
        holder.loadImage(R.id.iv_image, item.getAdImage())
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.tvPrice, String.format(UIHelper.getString(R.string.productDetailItemProductPrice), item.getFinalPrice()))
                .setText(R.id.tvUnder, String.format(UIHelper.getString(R.string.productDetailItemProductPrice), item.getCommission()))
                .setText(R.id.awardUnder, String.format(UIHelper.getString(R.string.activitySectionBrowseCountValue), item.getPv()));
    }
}
