/*
 * Applies a status filter chosen in the join list's status dialog. It records the chosen status
 * code on the fragment, moves the adapter's highlight, reloads the list for that status and closes
 * the dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskjoin;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.module.task.taskmine.TaskStatusAdapter;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class StatusItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskJoinFragment fragment;
    final TaskStatusAdapter adapter;

    StatusItemClickListener(TaskJoinFragment fragment, TaskStatusAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // tapping the already selected status clears the filter
        boolean clear = (position == adapter.getSelectedPosition());

        if (clear) {
            // -1 means no filter, the same value the fragment starts with.
            fragment.selectedStatus = -1;
        } else {
            // The position indexes statusList, whose order matches the names given to the adapter
            // in showStatusDialog. For example, with row 2 highlighted, tapping row 2 sets -1 and
            // clears the highlight, while tapping row 0 uses the status code of statusList[0].
            fragment.selectedStatus = fragment.statusList.get(position).getStatus();
        }

        adapter.setSelectedPosition(clear ? -1 : position);
        fragment.loadByStatus(fragment.selectedStatus);
        UIHelper.safeDismissDialog(fragment.statusDialog);
    }
}
