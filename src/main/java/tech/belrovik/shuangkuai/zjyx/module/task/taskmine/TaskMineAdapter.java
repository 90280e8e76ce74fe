/*
 * Binds each task to a row showing its title, its creation time, its catalog name and its status
 * name.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskmine;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class TaskMineAdapter extends CommonAdapter<TaskListModel.ResultBean> {
    @Override
    protected void convert(BaseViewHolder holder, TaskListModel.ResultBean bean, int position) {
        // An empty task name falls back to the mission master name. createAt is treated as seconds
        // and multiplied by 1000L to get milliseconds for formatting; the long literal keeps the
        // product a long, so large values cannot overflow int.
        holder.setText(R.id.tv_title, TextUtils.isEmpty(bean.getName()) ? bean.getMissionMasterName() : bean.getName())
                .setText(R.id.tv_time, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", bean.getCreateAt() * 1000L))
                .setText(R.id.tv_content, bean.getCatalogName())
        .setText(R.id.tv_status, bean.getStatusName());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_task_mine;
    }
}
