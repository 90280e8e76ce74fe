/*
 * Binds each mission user as a circular portrait in the item_participant layout. It serves both
 * the mission's participant grid and the user grid inside each child mission row; null entries
 * skip loading.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.MissionDetailModel;

public class ParticipantAdapter extends CommonAdapter<MissionDetailModel.ResultBean.UsersListBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_participant;
    }

    @Override
    protected void convert(BaseViewHolder holder, MissionDetailModel.ResultBean.UsersListBean item, int position) {
        if (item != null){
            holder.loadCircleImage(2131297150, item.getPortrait());
        }
    }
}
