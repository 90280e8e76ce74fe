/*
 * Binds one batch summary row: the batch name as title, the rate with a percent sign, and four
 * labelled counts for finished, unfinished, accepted and not accepted.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdata;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskDataListModel;

/**
 * 任务数据Adapter
 */

public class TaskDataAdapter extends CommonAdapter<TaskDataListModel.ResultBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_task_data;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskDataListModel.ResultBean data, int position) {
        // The rate is appended with "%" unchanged, so 85 shows as "85%". Each %1$s inserts the
        // count's string form, so a finished count of 12 shows as "已完成数：12".
        holder.setText(R.id.tvTitle, data.getBatchName())
                .setText(R.id.tvRate, data.getTar() + "%")
                .setText(R.id.tvFinishNumber, String.format("已完成数：%1$s", data.getFinishNum()))
                .setText(R.id.tvUnfinishNumber, String.format("未完成数：%1$s", data.getUnfinishNum()))
                .setText(R.id.tvAcceptedNumber, String.format("已接单数：%1$s", data.getAcceptedNum()))
                .setText(R.id.tvUnacceptNumber, String.format("未接单数：%1$s", data.getUnacceptNum()));
    }
}
