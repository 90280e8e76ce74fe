/*
 * Lists contact fields as name and value rows, each row with a message button and a call button.
 * The buttons report through the OnContactListener set on the adapter. Each per-row listener reads
 * that field at click time, so a listener set after binding still takes effect.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

public class ContactInformationAdapter extends CommonAdapter<ParamModel> {
    /**
     * Null until setOnContactListener is called; button clicks are ignored while it is null.
     */
    OnContactListener contactListener;

    public void setOnContactListener(OnContactListener contactListener) {
        this.contactListener = contactListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ParamModel model, int position) {
        // The label is the field name followed by a colon and two spaces.
        holder.setText(R.id.tv_info, String.format("%1$s:  ", model.getParamName()))
                .setText(R.id.tv_info_value, model.getParamValue());
        holder.getView(R.id.message)
                .setOnClickListener(new MessageClickListener(this, position, model));
        holder.getView(R.id.call)
                .setOnClickListener(new CallClickListener(this, position, model));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_contact_information;
    }

    public interface OnContactListener {
        void onMessageClick(int position, String number);

        void onCallClick(int position, String number);
    }
}
