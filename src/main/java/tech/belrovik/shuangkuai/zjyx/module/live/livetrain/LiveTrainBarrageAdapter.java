/*
 * Adapter for the barrage strip: each row shows a sender portrait and the message text, and
 * addMessage keeps at most the three newest items.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.LiveResultModel;

public class LiveTrainBarrageAdapter extends CommonAdapter<LiveResultModel> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_live_train_barrage_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveResultModel item, int position) {
        holder
                .loadImage(R.id.item_live_train_barrage_img, item.getPortrait())
                .setText(R.id.item_live_train_barrage_msg, item.getContent());
    }

    public void addMessage(LiveResultModel model) {
        mData.add(model);
        // 只保留最近的三条弹幕
        if (mData.size() > 3) {
            mData.remove(0);
        }
        notifyDataSetChanged();
    }
}
