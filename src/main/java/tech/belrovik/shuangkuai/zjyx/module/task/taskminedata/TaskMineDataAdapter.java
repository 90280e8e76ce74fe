/*
 * Binds the tasks of a batch to rows with title, time, catalog and status. It adds a check mark to
 * tasks that can be dispatched and records the checked task ids in selectedIds.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskminedata;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class TaskMineDataAdapter extends CommonAdapter<TaskListModel.ResultBean> {
    /**
     * Ids of checked tasks. SelectToggleListener writes it, the fragment's dispatch button reads
     * it, and showDataList clears it whenever new data arrives.
     */
    ArrayList<String> selectedIds = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder holder, TaskListModel.ResultBean bean, int position) {
        holder.setText(R.id.tv_title, TextUtils.isEmpty(bean.getName()) ? bean.getMissionMasterName() : bean.getName())
                .setText(R.id.tv_time, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", bean.getCreateAt() * 1000L))
                .setText(R.id.tv_content, bean.getCatalogName())
                .setText(R.id.tv_status, bean.getStatusName());
        ImageView toggleIv = holder.getView(R.id.iv_select);
        // The check mark is shown only for tasks with status 0 and only for users who are not
        // second level. Otherwise it is GONE, so it takes no space.
        toggleIv.setVisibility(bean.getStatus() == 0 && !SKApplication.getUserModel().getUser().isLevelSecond() ? View.VISIBLE : View.GONE);
        String id = bean.getId();
        // The check state comes from selectedIds rather than from the recycled view, so a reused
        // row never keeps another task's check.
        toggleIv.setSelected(selectedIds.contains(id));
        // A new listener on every bind ties the image view to the id of the task now shown in that
        // row.
        toggleIv.setOnClickListener(new SelectToggleListener(this, toggleIv, id));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_task_mine_data;
    }

    public ArrayList<String> getSelectedIds() {
        // Returns the live list itself, so callers see later changes and their own changes reach
        // the adapter.
        return selectedIds;
    }
}
