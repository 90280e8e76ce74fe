/*
 * Handles a tap in the catalog filter dialog. It toggles the tapped catalog, writes the resulting
 * id into the fragment's catalogId, marks the row in the dialog adapter, asks the presenter to
 * reload batches for that id, and closes the dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatch;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class TaskTypeClickListener implements CommonAdapter.OnItemClickListener {
    final TaskBatchFragment fragment;
    final TaskTypeAdapter adapter;

    TaskTypeClickListener(TaskBatchFragment fragment, TaskTypeAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v, int position) {
        // tapping the selected catalog again clears the filter
        boolean isSelected = position == adapter.getSelectedPosition();
        if (isSelected) {
            fragment.catalogId = -1;
        } else {
            // The position indexes catalogs directly, which works because the dialog list was
            // built from catalogs in order; e.g. tapping row 2 while row 0 is selected picks the
            // id of catalogs.get(2).
            fragment.catalogId = fragment.catalogs.get(position).getId();
        }
        adapter.setSelectedPosition(isSelected ? -1 : position);
        // With no presenter yet, only catalogId and the selection change; a later load through
        // onFirstVisible still reads the new catalogId.
        if (fragment.presenter != null) {
            fragment.presenter.filterByCatalog(fragment.catalogId);
        }
        UIHelper.safeDismissDialog(fragment.filterDialog);
    }
}
