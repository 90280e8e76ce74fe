/*
 * Linear layout manager that refuses vertical scrolling, used for the option list in the result
 * question dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam.liveexamresult;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollLinearLayoutManager extends LinearLayoutManager {
    final LiveExamResultActivity activity;

    NonScrollLinearLayoutManager(LiveExamResultActivity liveExamResultActivity, Context context) {
        super(context);
        this.activity = liveExamResultActivity;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false blocks the list's own vertical scrolling.
        return false;
    }
}
