/*
 * Handles a tap in the status dialog of the batch task screen. The highlighted row clears the
 * filter and any other row selects that row's status. The fragment then forwards the choice to its
 * presenter and the dialog closes.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskminedata;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.module.task.taskmine.TaskStatusAdapter;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class TaskMineDataStatusListener implements CommonAdapter.OnItemClickListener {
    final TaskMineDataFragment fragment;
    final TaskStatusAdapter statusAdapter;

    TaskMineDataStatusListener(TaskMineDataFragment fragment, TaskStatusAdapter statusAdapter) {
        this.fragment = fragment;
        this.statusAdapter = statusAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Example: with row 1 highlighted, tapping row 1 sets selectedStatus to -1 with no
        // highlight, while tapping row 2 sets the status code of statusList element 2 and
        // highlights row 2.
        boolean isSelected = position == statusAdapter.getSelectedPosition();
        if (isSelected) {
            fragment.selectedStatus = -1;
        } else {
            fragment.selectedStatus = fragment.statusList.get(position).getStatus();
        }
        statusAdapter.setSelectedPosition(isSelected ? -1 : position);
        // selectedStatus is written first, so getSelectedStatus already returns the new value when
        // the presenter is called.
        fragment.onStatusChanged(fragment.selectedStatus);
        UIHelper.safeDismissDialog(fragment.statusDialog);
    }
}
