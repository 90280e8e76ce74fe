/*
 * Adapter for the batch list in TaskBatchFragment; each row shows the batch name, catalog name and
 * end time. Row clicks go to the listener the fragment registers.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatch;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class TaskBatchAdapter extends CommonAdapter<TaskBatchModel.ResultBean> {
    @Override
    protected int getItemLayout() {
        return 2131493280;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskBatchModel.ResultBean item, int position) {
        // The Chinese end-time label is part of the date pattern rather than set separately, and
        // the end time is scaled by 1000L before formatting.
        holder.setText(2131297513, item.getBatchName())
                .setText(2131296719, item.getCatalogName())
                .setText(2131296711, UIHelper.formatDate("结束时间：yyyy-MM-dd HH:mm:ss", item.getEndTime() * 1000L));
    }
}
