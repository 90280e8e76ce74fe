/*
 * Despite its name, this callback does the same as ExamSubmitCallback: it stops the fragment's
 * countdown and then submits the paper adapter's answers through the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ExamSubmitCancelCallback implements MaterialDialog.SingleButtonCallback {
    final LiveExamFragment fragment;

    ExamSubmitCancelCallback(LiveExamFragment liveExamFragment) {
        this.fragment = liveExamFragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Both fields may be null; each step is skipped on its own, so the countdown can be
        // cancelled even without a presenter.
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
        }
        if (fragment.presenter != null) {
            fragment.presenter.submitAnswers(fragment.paperAdapter.getCommitModels());
        }
    }
}
