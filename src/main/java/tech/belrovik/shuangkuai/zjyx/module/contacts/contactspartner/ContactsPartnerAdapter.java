/*
 * Binds each buddy row: the portrait is loaded into one view, and the name, passed through
 * MyTextUtils.phoneToText, is set into another, using the row layout that getItemLayout returns.
 */
package tech.belrovik.shuangkuai.zjyx.module.contacts.contactspartner;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.BuddyModel;
import tech.belrovik.shuangkuai.zjyx.util.MyTextUtils;

/**
 * 合作商列表Adapter
 */
public class ContactsPartnerAdapter extends CommonAdapter<BuddyModel> {
    @Override
    protected void convert(BaseViewHolder holder, BuddyModel model, int pos) {
        holder.loadImage(2131296546, model.getPortrait())
                .setText(2131296547, MyTextUtils.phoneToText(model.getName()));
    }

    @Override
    protected int getItemLayout() {
        return 2131493225;
    }
}
