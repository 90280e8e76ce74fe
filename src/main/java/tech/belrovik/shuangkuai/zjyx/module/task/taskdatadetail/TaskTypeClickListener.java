/*
 * Applies a choice from the filter dialog, then refreshes and closes the dialog. Admins pick a
 * company, which sets the fragment's companyId. Other users toggle a batch, which rewrites the
 * batchId argument the presenter reads.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.module.task.taskbatch.TaskTypeAdapter;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class TaskTypeClickListener implements CommonAdapter.OnItemClickListener {
    final TaskDataDetailFragment fragment;
    final TaskTypeAdapter adapter;

    TaskTypeClickListener(TaskDataDetailFragment fragment, TaskTypeAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Dialog rows were built from batchList in order, so position indexes the same bean.
        // Example: with batch 2 selected, tapping 2 again sets batchId to "" and the selection to
        // -1; tapping 3 stores item 3's id.
        boolean lastSelect = position == adapter.getSelectedPosition();
        if (fragment.isAdmin()) {
            fragment.companyId = fragment.batchList.get(position).getCompanyId();
            adapter.setSelectedPosition(position);
        } else {
            // clicking the selected batch again clears the batch filter
            if (lastSelect) {
                fragment.getArguments().putString("batchId", "");
            } else {
                fragment.getArguments().putString("batchId", String.valueOf(fragment.batchList.get(position).getId()));
            }
            adapter.setSelectedPosition(lastSelect ? -1 : position);
        }
        if (fragment.presenter != null)
            fragment.presenter.refresh();
        UIHelper.safeDismissDialog(fragment.filterDialog);
    }
}
