/*
 * Binds a server poster to a list row: its name, its creation time formatted as yyyy-MM-dd, and a
 * center-cropped image. createAt is multiplied by 1000L, treating it as seconds, so 1700000000
 * becomes 1700000000000 ms, and the long literal keeps the product from overflowing int.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.PosterModel;
import tech.belrovik.shuangkuai.zjyx.util.DateUtils;

public class PosterAdapter extends CommonAdapter<PosterModel.ResultBean.ResultBean2> {
    @Override
    protected void convert(BaseViewHolder holder, PosterModel.ResultBean.ResultBean2 item, int position) {
        holder.setText(R.id.tv_name, item.getAdName());
        holder.setText(R.id.tv_date, DateUtils.formatDate(item.getCreateAt() * 1000L, "yyyy-MM-dd"));
        holder.loadCenterCropImage(R.id.iv_image, item.getImagePath());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_poster_layout;
    }
}
