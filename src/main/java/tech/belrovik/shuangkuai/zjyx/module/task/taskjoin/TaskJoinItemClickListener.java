/*
 * Opens the detail screen for a tapped joined mission, passing true with the row's id, mission
 * master id and status.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskjoin;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail.TaskAccurateDetailActivity;

class TaskJoinItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskJoinFragment fragment;

    TaskJoinItemClickListener(TaskJoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's current data, so it must match the rows on screen.
        TaskListModel.ResultBean item = fragment.adapter.getData().get(position);
        TaskAccurateDetailActivity.start(fragment.activity, true, item.getId(),item.getMissionMasterId(), item.getStatus());
    }
}
