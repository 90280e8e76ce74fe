/*
 * Drives the exam clock: each tick writes the remaining time into the fragment's timer text via
 * UIHelper.formatCountDownClock. On expiry it shows 00:00 and a non-cancellable dialog whose only
 * ways out are submitting (SubmitExamListener) or abandoning the exam (GiveUpExamListener).
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.os.CountDownTimer;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ExamCountDownTimer extends CountDownTimer {
  final LiveExamFragment fragment;

  ExamCountDownTimer(LiveExamFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onFinish() {
    fragment.getTimerText().setText("00:00");
    new MaterialDialog.Builder(fragment.activity)
        .content("时间已经到了！")
        .positiveText("交卷")
        .onPositive(new SubmitExamListener(this))
        .negativeText("放弃本次考试")
        .onNegative(new GiveUpExamListener(this))
        .cancelable(false)
        .show();
  }

  @Override
  public void onTick(long millisUntilFinished) {
    fragment.getTimerText().setText(UIHelper.formatCountDownClock(millisUntilFinished));
  }
}
