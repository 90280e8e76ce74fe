/*
 * Runs when the delete-progress confirmation is accepted. It passes the captured position to the
 * fragment's presenter, which removes the entry and reloads the list.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteProgressClickListener implements MaterialDialog.SingleButtonCallback {
    final ProgressDeleteListener owner;
    final int position;

    DeleteProgressClickListener(ProgressDeleteListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // If no presenter is attached to the fragment, the click does nothing.
        if (owner.fragment.presenter != null) {
            owner.fragment.presenter.removeProgress(position);
        }
    }

}
