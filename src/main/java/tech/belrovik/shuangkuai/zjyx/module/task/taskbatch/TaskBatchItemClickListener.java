/*
 * Handles a tap on a batch row in TaskBatchFragment: it takes the batch at that position in the
 * adapter's data and starts TaskBatchDataActivity with the batch's id.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatch;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskbatchdata.TaskBatchDataActivity;

class TaskBatchItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskBatchFragment fragment;

    TaskBatchItemClickListener(TaskBatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        TaskBatchModel.ResultBean bean = fragment.adapter.getData().get(position);
        TaskBatchDataActivity.start(fragment.activity, bean.getId());
    }
}
