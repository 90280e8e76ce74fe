/*
 * Binds one feedback entry per row: the author's portrait and name, the creation time and
 * location, the description, and a horizontal thumbnail strip of the entry's images.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguidedetail;

import android.support.v7.widget.LinearLayoutManager;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.FeedBackModel;
import tech.belrovik.shuangkuai.zjyx.module.live.liveguide.LiveGuideChildrenAdapter;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveGuideDetailAdapter extends CommonAdapter<FeedBackModel.ResultBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_live_guide_detail_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedBackModel.ResultBean item, int position) {
        LiveGuideChildrenAdapter adapter = new LiveGuideChildrenAdapter();
        // getCreateAt is treated as seconds and scaled to milliseconds; for example, 3 becomes
        // 3000 ms. The 1000L makes the product long, since int arithmetic would overflow for any
        // value above 2,147,483. Two spaces separate the formatted time from the location.
        holder.loadImage(R.id.iv_portrait, item.getSalesPortrait())
                .setText(R.id.tv_name, item.getSalesName())
                .setText(R.id.tv_live_guide_location, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateAt() * 1000L) + "  " + item.getLocation())
                .setText(R.id.tv_description, item.getDescr())
                .setupRecyclerView(R.id.rv_guide_detail, adapter,
                        item.getMaterials(),
                        new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

    }

}
