/*
 * Builds the two popup options on each menu tap. Index 0 opens the batch-name search and index 1
 * sorts by completion rate, matching the positions TaskDataItemClickListener checks.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdata;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class TaskDataMenuClickListener implements CommonToolBar.TitleClickListener {
    final TaskDataActivity activity;

    TaskDataMenuClickListener(TaskDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View v) {
        List<String> data = new ArrayList<>();
        data.add("任务批次");
        data.add("按完成率从高到低排序");
        activity.showSortPopup(data);
    }
}
