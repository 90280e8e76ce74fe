/*
 * Opens the task detail screen for a tapped row. It passes false, then the task's id, its mission
 * master id and its status.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskminedata;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail.TaskAccurateDetailActivity;

class TaskMineDataItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskMineDataFragment fragment;

    TaskMineDataItemClickListener(TaskMineDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Position indexes the adapter's current data list, which showDataList replaces on each
        // load.
        TaskListModel.ResultBean bean = fragment.adapter.getData().get(position);
        TaskAccurateDetailActivity.start(fragment.activity, false, bean.getId(), bean.getMissionMasterId(), bean.getStatus());
    }
}
