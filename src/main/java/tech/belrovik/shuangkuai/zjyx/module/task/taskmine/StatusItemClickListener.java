/*
 * Handles a tap in the task list's status dialog. Tapping the row that is already highlighted
 * clears the filter; tapping any other row selects that row's status. Either way the fragment is
 * told and the dialog is closed.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskmine;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class StatusItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskMineFragment fragment;
    final TaskStatusAdapter statusAdapter;

    StatusItemClickListener(TaskMineFragment fragment, TaskStatusAdapter statusAdapter) {
        this.fragment = fragment;
        this.statusAdapter = statusAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Dialog rows are built from statusList in order, so a row position is also the statusList
        // index. Example: with row 2 highlighted, tapping row 2 gives a status of -1 and no
        // highlight, while tapping row 3 gives the status code of statusList element 3.
        boolean isSelected = position == statusAdapter.getSelectedPosition();
        if (isSelected) {
            fragment.selectedStatus = -1;
        } else {
            fragment.selectedStatus = fragment.statusList.get(position).getStatus();
        }
        statusAdapter.setSelectedPosition(isSelected ? -1 : position);
        // selectedStatus is written before this call, so the presenter receives the value just
        // chosen.
        fragment.onStatusChanged(fragment.selectedStatus);
        UIHelper.safeDismissDialog(fragment.statusDialog);
    }
}
