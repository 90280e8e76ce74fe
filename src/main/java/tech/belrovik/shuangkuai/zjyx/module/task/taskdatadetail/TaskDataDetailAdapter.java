/*
 * Binds one task-list row for the admin view, filling task name, company, salesperson and status
 * into the item_task_mine layout.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;

public class TaskDataDetailAdapter extends CommonAdapter<TaskListModel.ResultBean> {

    @Override
    protected void convert(BaseViewHolder holder, TaskListModel.ResultBean bean, int position) {
        // Company and salesperson are wrapped in labelled format strings; %1$s prints "null" if
        // the bean field is null.
        holder.setText(R.id.tv_task_name, bean.getMissionMasterName())
                .setText(R.id.tv_company_name, String.format("所属企业：%1$s", bean.getCompanyName()))
                .setText(R.id.tv_sellers, String.format("销售员：%1$s", bean.getUserName()))
                .setText(R.id.tv_status, bean.getStatusName());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_task_mine;
    }
}
