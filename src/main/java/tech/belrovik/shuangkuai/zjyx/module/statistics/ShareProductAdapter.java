/*
 * Binds one shared-product row: the image loaded from its path, the product name, and four
 * counters, each prefixed with a Chinese label for unique visitors (UV), share count, completed
 * orders and page views (PV).
 */
package tech.belrovik.shuangkuai.zjyx.module.statistics;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ShareProductModel;

public class ShareProductAdapter extends CommonAdapter<ShareProductModel.ResultBean.DatasBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_share_product;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareProductModel.ResultBean.DatasBean item, int position) {
        // Each setter returns the holder, which lets the calls chain; the page-view text goes to
        // the view with id iv.
        holder.loadImage(R.id.image, item.getImagePath())
                .setText(R.id.name, item.getProductName())
                .setText(R.id.visit, "访客量(UV):" + item.getUvs())
                .setText(R.id.share, "分享次数:" + item.getShares())
                .setText(R.id.order, "成交订单数:" + item.getOrders())
                .setText(R.id.iv, "浏览量(PV):" + item.getPvs())
        ;
    }
}
