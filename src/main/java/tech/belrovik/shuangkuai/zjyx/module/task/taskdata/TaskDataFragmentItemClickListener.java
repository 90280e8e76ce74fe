/*
 * Opens the detail screen for a tapped batch. It takes the row at the clicked position from the
 * fragment's adapter and turns that row's batch id into a string. It passes the string and true to
 * TaskDataDetailActivity, with the fragment's activity as the context.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdata;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskDataListModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail.TaskDataDetailActivity;

class TaskDataFragmentItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskDataFragment fragment;

    TaskDataFragmentItemClickListener(TaskDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        TaskDataDetailActivity.start(fragment.activity, String.valueOf(((TaskDataListModel.ResultBean) fragment.adapter.getData().get(position)).getBatchId()), true);
    }
}
