/*
 * Binds each receiver as a circular portrait, reusing the item_participant layout so receivers
 * look like participants. Each entry must be non-null, since its portrait is read directly.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.MissionDetailModel;

public class ReceiverAdapter extends CommonAdapter<MissionDetailModel.ResultBean.ReceiveUserListBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_participant;
    }

    @Override
    protected void convert(BaseViewHolder holder, MissionDetailModel.ResultBean.ReceiveUserListBean item, int position) {
        holder.loadCircleImage(2131297150, item.getPortrait());
    }
}
