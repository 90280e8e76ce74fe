/*
 * Opens the detail screen for a tapped row in the batch list. It passes the batch name as the
 * title and the batch's numeric id, turned into a string, as the batch id.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskmine;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskminedata.TaskMineDataActivity;

class BatchItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskMineFragment fragment;

    BatchItemClickListener(TaskMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Position indexes the adapter's current data list, which showBatchList replaces on every
        // load.
        TaskBatchModel.ResultBean bean = fragment.batchAdapter.getData().get(position);
        TaskMineDataActivity.start(fragment.activity, bean.getBatchName(), String.valueOf(bean.getId()));
    }
}
