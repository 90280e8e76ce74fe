/*
 * Adapter that renders each parameter as a name label followed by its value, with the label
 * formatted as "name: ".
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

public class ParamInformationAdapter extends CommonAdapter<ParamModel> {
    @Override
    protected int getItemLayout() {
        return R.layout.list_item_order_param_information;
    }

    @Override
    protected void convert(BaseViewHolder holder, ParamModel item, int position) {
        // The name 手续费 is relabelled 服务费. The name is compared with equals, so it must not be
        // null.
        holder.setText(R.id.param_text,
                String.format("%1$s: ", item.getParamName().equals("手续费") ? "服务费" : item.getParamName()))
                .setText(R.id.amount_text, item.getParamValue());
    }
}
