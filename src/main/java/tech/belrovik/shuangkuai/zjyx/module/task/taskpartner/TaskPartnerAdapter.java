/*
 * Binds each partner to a row with its avatar and name, and tracks one selected row by position,
 * drawn as the selected state of the check image.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskpartner;

import android.widget.ImageView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskPartnerModel;

public class TaskPartnerAdapter extends CommonAdapter<TaskPartnerModel.ResultBean> {

    /**
     * -1 means no row is selected; PartnerClickListener writes this field directly.
     */
    int selectedPosition = -1;

    @Override
    protected int getItemLayout() {
        return R.layout.partner_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, final TaskPartnerModel.ResultBean bean, int position) {
        holder.loadImage(R.id.ivHead, bean.getPartnerPortrait()).setText(R.id.tvName, bean.getPartnerName());

        ImageView ivCheck = holder.getView(R.id.ivCheck);
        if (position == selectedPosition) {
            ivCheck.setSelected(true);
        } else {
            ivCheck.setSelected(false);
        }

        // A new listener is set on every bind, so it always refers to the holder that now shows
        // this position.
        holder.itemView.setOnClickListener(new PartnerClickListener(this, holder));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
