/*
 * Shows customer fields as read-only label and value rows. The label is the field name followed by
 * a colon and one space; unlike the contact rows, these rows have no click handling.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

public class CustomerInformationAdapter extends CommonAdapter<ParamModel> {

    @Override
    protected void convert(BaseViewHolder holder, ParamModel model, int position) {
        holder.setText(R.id.tv_info, String.format("%1$s: ", model.getParamName()))
                .setText(R.id.tv_info_value, model.getParamValue());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_customer_information;
    }
}
