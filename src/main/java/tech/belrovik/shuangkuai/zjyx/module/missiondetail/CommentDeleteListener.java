/*
 * Bridges the comment list's delete action to a confirmation dialog; the tapped position goes to
 * DeleteCommentCallback, which turns it into a comment id only once the user confirms.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CommentDeleteListener implements CommentAdapter.OnDeleteListener {
    final MissionDetailFragment fragment;

    CommentDeleteListener(MissionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(View v, int position) {
        UIHelper.confirmDialog(fragment.activity, "确认删除该评论？", new DeleteCommentCallback(this, position));
    }
}
