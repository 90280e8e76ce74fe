/*
 * Runs when the delete dialog's positive button is pressed. It removes the path from the
 * activity's crop records, sets the choose adapter's visible count to the new record count, and
 * removes the list item at the position stored when the dialog opened.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteConfirmListener implements MaterialDialog.SingleButtonCallback {

    final PosterChooseListener owner;
    final String path;
    final int position;

    DeleteConfirmListener(PosterChooseListener posterChooseListener, String path, int position) {
        this.owner = posterChooseListener;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The record is removed by path, not by index. If the path is not in the records, the
        // count does not change, but the item at the stored position is still removed.
        owner.activity.cropRecords.remove(path);
        owner.activity.chooseAdapter.setVisibleCount(owner.activity.cropRecords.size());
        owner.activity.chooseAdapter.removeItem(position);
    }
}
