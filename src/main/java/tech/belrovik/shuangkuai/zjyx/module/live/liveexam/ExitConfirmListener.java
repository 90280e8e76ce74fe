/*
 * Abandon button of the exit dialog built in LiveExamFragment.requestExit: closes the fragment's
 * host without submitting anything.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ExitConfirmListener implements MaterialDialog.SingleButtonCallback {
  final LiveExamFragment fragment;

  ExitConfirmListener(LiveExamFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    fragment.closeHost();
  }
}
