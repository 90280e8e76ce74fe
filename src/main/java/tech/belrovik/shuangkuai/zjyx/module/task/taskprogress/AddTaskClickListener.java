/*
 * Opens the task-add screen when the add row at the top of the progress list is tapped. It passes
 * the fragment's activity and the mission and mission-master ids read from the fragment's
 * arguments.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.module.task.taskadd.TaskAddActivity;

class AddTaskClickListener implements View.OnClickListener {
    final TaskProgressFragment fragment;

    AddTaskClickListener(TaskProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TaskAddActivity.start(this.fragment.activity, this.fragment.getMissionId(), this.fragment.getMissionMasterId());
    }
}
