/*
 * Abandon button of the time-up dialog from ExamCountDownTimer.onFinish: reaches the fragment
 * through the timer and closes its host without submitting.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class GiveUpExamListener implements MaterialDialog.SingleButtonCallback {
  final ExamCountDownTimer timer;

  GiveUpExamListener(ExamCountDownTimer timer) {
    this.timer = timer;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    timer.fragment.closeHost();
  }
}
