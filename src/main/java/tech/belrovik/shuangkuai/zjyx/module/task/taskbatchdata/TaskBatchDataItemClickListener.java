/*
 * Opens the detail screen for a tapped task row. It casts the adapter item at the clicked position
 * to a task row and passes that row's id to TaskDetailActivity, with the fragment's activity as
 * the context.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatchdata;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskdetail.TaskDetailActivity;

class TaskBatchDataItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskBatchDataFragment fragment;

    TaskBatchDataItemClickListener(TaskBatchDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        TaskDetailActivity.start(fragment.activity, ((TaskListModel.ResultBean) fragment.adapter.getData().get(position)).getId());
    }
}
