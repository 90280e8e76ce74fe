/*
 * Forwards a click on one index cell to the adapter's item listener, passing the position captured
 * when the listener was made.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.view.View;

class ExamIndexClickListener implements View.OnClickListener {
    final LiveExamIndexAdapter adapter;
    final int position;

    ExamIndexClickListener(LiveExamIndexAdapter liveExamIndexAdapter, int i) {
        this.adapter = liveExamIndexAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener may be unset, in which case the click is dropped.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }
}
