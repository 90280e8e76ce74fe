/*
 * Binds each live-room row with its cover image, title and status label. The click count gets the
 * suffix "人学习" (people studying), so 12 shows as "12人学习".
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveroom;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel;

public class LiveRoomTopicAdapter extends CommonAdapter<LiveRoomModel.ResultBean> {
    
    
    @Override
    protected int getItemLayout() {
        return 2131493261;
    }
    
    @Override
    protected void convert(BaseViewHolder holder, LiveRoomModel.ResultBean it, int position) {
        holder.loadImage(2131297242, it.getRoomImage())
              .setText(2131297243, it.getTitle())
              .setText(2131297241, statusText(it.getStatus()))
              .setText(2131297240, it.getClicks() + "人学习");
    }
    
    /**
     * 0 maps to "未开播" (not started) and 1 to "正在直播" (live now). Every other value, such as 2 or
     * -1, maps to "已结束" (ended).
     */
    private String statusText(int status) {
        if (status == 0) {
            return "未开播";
        } else if (status == 1) {
            return "正在直播";
        } else {
            return "已结束";
        }
    }
}
