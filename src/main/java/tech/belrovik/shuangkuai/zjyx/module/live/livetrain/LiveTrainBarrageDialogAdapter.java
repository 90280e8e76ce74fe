/*
 * Adapter for the barrage dialog list. It shows avatar, user name, creation time and message for
 * each item, and addMessage appends with no cap.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.LiveResultModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveTrainBarrageDialogAdapter extends CommonAdapter<LiveResultModel> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_live_train_barrage_dialog_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveResultModel item, int position) {
        holder.loadImage(R.id.item_live_train_chat_avatar, item.getPortrait())
                .setText(R.id.item_live_train_chat_name, item.getUserName())
                .setText(R.id.item_live_train_chat_time, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateAt() * 1000L))
                .setText(R.id.item_live_train_chat_content, item.getContent());
    }

    public void addMessage(LiveResultModel model) {
        mData.add(model);
        notifyDataSetChanged();
    }
}
