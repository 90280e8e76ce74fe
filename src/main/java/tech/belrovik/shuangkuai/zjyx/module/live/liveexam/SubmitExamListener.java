/*
 * Submit button of the time-up dialog: through the timer it reaches the fragment and passes
 * paperAdapter.getCommitModels to submitAnswers. The click does nothing if no presenter has been
 * registered.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SubmitExamListener implements MaterialDialog.SingleButtonCallback {
  final ExamCountDownTimer timer;

  SubmitExamListener(ExamCountDownTimer timer) {
    this.timer = timer;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    if (timer.fragment.presenter != null) {
      timer.fragment.presenter.submitAnswers(timer.fragment.paperAdapter.getCommitModels());
    }
  }
}
