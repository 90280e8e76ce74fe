/*
 * Runs when the delete-comment dialog is confirmed: it looks up the comment at the stored adapter
 * position and asks the presenter to delete it by that comment's id.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.model.MissionDetailModel;

class DeleteCommentCallback implements MaterialDialog.SingleButtonCallback {
    final CommentDeleteListener outer;
    final int position;

    DeleteCommentCallback(CommentDeleteListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The index is resolved only at click time against the adapter's current data, so it
        // assumes the list has not changed since the dialog opened.
        MissionDetailModel.ResultBean.ScheduleDetailListBean item = outer.fragment.commentAdapter.getData().get(position);
        outer.fragment.presenter.deleteComment(item.getId());
    }
}
