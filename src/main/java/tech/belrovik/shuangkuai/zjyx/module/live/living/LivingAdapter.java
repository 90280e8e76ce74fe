/*
 * Binds each live room to a list row: the cover image, the title, a status label, a speaker line
 * and a learner count taken from the room's clicks.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.living;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel;

public class LivingAdapter extends CommonAdapter<LiveRoomModel.ResultBean> {

    @Override
    protected void convert(BaseViewHolder holder, LiveRoomModel.ResultBean data, int position) {
        // Each setter returns the holder, so the row is filled in one chain; for example, 120
        // clicks shows "120人学习".
        holder.loadImage(R.id.iv_cover, data.getRoomImage())
                .setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_live_status, getStatusText(data.getStatus()))
                .setText(R.id.tv_speaker, "讲师:" + data.getSalesName())
                .setText(R.id.tv_number, data.getClicks() + "人学习");
    }

    /**
     * Only 0 and 1 have their own labels. Every other value, such as 2, 5 or -1, shows the ended
     * label.
     */
    private String getStatusText(int status) {
        if (status == 0) {
            return "未开播";
        } else if (status == 1) {
            return "正在直播";
        } else {
            return "已结束";
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_living;
    }
}
