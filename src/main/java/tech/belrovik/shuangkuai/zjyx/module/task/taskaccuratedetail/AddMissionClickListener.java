/*
 * Click handler for the progress footer. It opens the task-add screen for a result, with the
 * detail fragment as the caller and the fragment's mission id and master id as arguments.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.module.task.taskadd.TaskAddActivity;

class AddMissionClickListener implements View.OnClickListener {
    final TaskAccurateDetailFragment fragment;

    AddMissionClickListener(TaskAccurateDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TaskAddActivity.startForResult(fragment, fragment.getMissionId(), fragment.getMasterId());
    }
}
