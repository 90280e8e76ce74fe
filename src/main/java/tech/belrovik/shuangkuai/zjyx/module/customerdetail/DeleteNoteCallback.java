/*
 * Runs when the delete confirmation's positive button is tapped: it looks up the note at the
 * captured position in the adapter's current data and asks the presenter to delete that note id,
 * skipping the request when no presenter is attached.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerdetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteNoteCallback implements MaterialDialog.SingleButtonCallback {
    final NoteItemLongClickHandler handler;
    final int position;

    DeleteNoteCallback(NoteItemLongClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        final String noteId = handler.fragment.adapter.getData().get(position).getId();
        if(handler.fragment.presenter != null) {
            handler.fragment.presenter.deleteNote(noteId);
        }
    }
}
