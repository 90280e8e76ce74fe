/*
 * Dialog button callback that ends the exam: it stops the fragment's countdown and submits the
 * answers gathered by the paper adapter through the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ExamSubmitCallback implements MaterialDialog.SingleButtonCallback {
    final LiveExamFragment fragment;

    ExamSubmitCallback(LiveExamFragment liveExamFragment) {
        this.fragment = liveExamFragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The timer and presenter are each null-checked, so submitting still proceeds when no
        // countdown was started.
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
        }
        if (fragment.presenter != null) {
            fragment.presenter.submitAnswers(fragment.paperAdapter.getCommitModels());
        }
    }
}
