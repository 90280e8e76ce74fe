/*
 * Binds group-buy member entries into list rows: each row loads the member's image and shows or
 * hides a second view according to the head flag.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.support.design.R;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.GroupBuyMemberModel;

public class MemberAdapter extends CommonAdapter<GroupBuyMemberModel.ResultBean> {
    @Override
    protected int getItemLayout() {
        return 2131493251;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBuyMemberModel.ResultBean data, int position) {
        if (null != data) {
            holder.loadImage(R.id.image, data.getMemberImage());
            // The view is shown only when getIsHead returns 1; any other value hides it with GONE,
            // so it takes no space.
            holder.getView(2131298021).setVisibility(1 == data.getIsHead() ? View.VISIBLE : View.GONE);
        }
    }
}
