/*
 * Opens the question dialog for a tapped grid cell in the result activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam.liveexamresult;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class ResultItemClickListener implements CommonAdapter.OnItemClickListener {
    final LiveExamResultActivity activity;

    ResultItemClickListener(LiveExamResultActivity liveExamResultActivity) {
        this.activity = liveExamResultActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        // currentIndex is set before the dialog opens because showQuestion reads it to decide
        // whether prev and next are visible.
        activity.currentIndex = i;
        activity.showQuestionDialog(activity.adapter.getData().get(i));
    }
}
