/*
 * Toggles a task's check mark and keeps the adapter's list of selected ids in step with it.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskminedata;

import android.view.View;
import android.widget.ImageView;

class SelectToggleListener implements View.OnClickListener {
    final TaskMineDataAdapter adapter;
    final ImageView imageView;
    final String taskId;

    SelectToggleListener(TaskMineDataAdapter adapter, ImageView imageView, String taskId) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.taskId = taskId;
    }

    @Override
    public void onClick(View v) {
        // The view's state is flipped first and then read back, so the branch below follows the
        // new state.
        imageView.setSelected(!imageView.isSelected());
        if (imageView.isSelected()) {
            // The contains checks keep each id in the list at most once.
            if (!adapter.selectedIds.contains(taskId)) {
                adapter.selectedIds.add(taskId);
            }
        } else {
            if (adapter.selectedIds.contains(taskId)) {
                adapter.selectedIds.remove(taskId);
            }
        }
        // Rebinds all rows. convert reads selectedIds again, so every check mark matches the list.
        adapter.notifyDataSetChanged();
    }
}
