/*
 * Forwards a delete tap, with its bind-time position, to the adapter's listener. The listener is
 * read at click time, and taps do nothing while none is set.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import android.view.View;

/**
 * 删除评论监听
 */
class CommentClickListener implements View.OnClickListener{

    final CommentAdapter adapter;
    final int position;
    CommentClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.deleteListener != null){
            adapter.deleteListener.onDelete(v, position);
        }
    }
}
