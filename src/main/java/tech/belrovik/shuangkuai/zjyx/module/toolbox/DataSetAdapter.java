package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.DataSetModel;

public class DataSetAdapter extends CommonAdapter<DataSetModel.ResultBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.widget_data_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataSetModel.ResultBean dataSet, int position) {
        // The key label always gets the "今日" prefix, so the placeholder name "..." shows as
        // "今日...".
        holder.setText(R.id.data_set_key, "今日" + dataSet.getName());
        holder.setText(R.id.data_set_value, dataSet.getValue());
    }
}
