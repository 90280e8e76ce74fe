/*
 * Binds each event's poster, name, validity range, price and address into one item_events row of
 * the list.
 */
package tech.belrovik.shuangkuai.zjyx.module.eventinvitation;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.EventModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class EventInvitationAdapter extends CommonAdapter<EventModel.ResultBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_events;
    }

    @Override
    protected void convert(BaseViewHolder holder, EventModel.ResultBean resultBean, int position) {
        // Start and end times arrive in seconds and are multiplied by 1000L so the millisecond
        // value is computed in long arithmetic, e.g. 1500000000 becomes 1500000000000. Both are
        // formatted as year-month-day without zero padding and joined with "至", and the address
        // gets the events_address string as a prefix.
        holder.loadImage(R.id.image_main, resultBean.getPosterImage())
                .setText(R.id.text_title, resultBean.getName())
                .setText(R.id.text_validity, UIHelper.formatDate("yyyy-M-d", resultBean.getStartTime() * 1000L) + "至" + UIHelper.formatDate("yyyy-M-d", resultBean.getEndTime() * 1000L))
                .setText(R.id.text_price, resultBean.getPrice())
                .setText(R.id.text_address, UIHelper.getString(R.string.events_address)+resultBean.getAddress());
    }

}
