/*
 * Row adapter for the group-buy list: each SpecialModel row shows its master's image and a nested,
 * non-scrolling list of that master's detail products.
 */
package tech.belrovik.shuangkuai.zjyx.module.groupbuy;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.SpecialModel;

/**
 * 多人拼团
 */
public class GroupBuyAdapter extends CommonAdapter<SpecialModel> {


    @Override
    protected int getItemLayout() {
        return R.layout.item_groupbuy_master;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialModel specialModel, int position) {
        // A fresh product adapter and layout manager are built on every bind, so a recycled row
        // never keeps the previous master's details.
        holder
                .loadImage(R.id.iv_main, specialModel.getMaster().getImagePath())
                .setupRecyclerView(R.id.rv_detail,
                        new GroupBuyProductAdapter(),
                        specialModel.getDetail(),
                        new NonScrollLayoutManager(this, mContext));
    }

}
