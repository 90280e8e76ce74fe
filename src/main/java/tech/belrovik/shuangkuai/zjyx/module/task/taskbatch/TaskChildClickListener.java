/*
 * Row click handler that TaskAccurateChildAdapter sets on every bind. It keeps the row's task and
 * starts TaskDetailActivity with that task's id, using the adapter's mContext.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatch;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskdetail.TaskDetailActivity;

class TaskChildClickListener implements View.OnClickListener {
    final TaskAccurateChildAdapter adapter;
    final TaskListModel.ResultBean bean;

    TaskChildClickListener(TaskAccurateChildAdapter adapter, TaskListModel.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        TaskDetailActivity.start(adapter.mContext, bean.getId());
    }
}
