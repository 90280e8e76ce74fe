/*
 * Binds each team member row: the portrait is loaded into one view, and the name, passed through
 * MyTextUtils.phoneToText, is set into another, using the same row layout id as the buddy rows.
 */
package tech.belrovik.shuangkuai.zjyx.module.contacts.contactsteam;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;
import tech.belrovik.shuangkuai.zjyx.util.MyTextUtils;

public class ContactsTeamAdapter extends CommonAdapter<PartnerModel.ResultBean> {
    @Override
    protected void convert(BaseViewHolder holder, PartnerModel.ResultBean model, int pos) {
        holder.loadImage(2131296546, model.getPortrait())
                .setText(2131296547, MyTextUtils.phoneToText(model.getName()));
    }

    @Override
    protected int getItemLayout() {
        return 2131493225;
    }
}
