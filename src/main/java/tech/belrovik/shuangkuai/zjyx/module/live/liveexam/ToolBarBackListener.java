/*
 * Sends the toolbar back-text click to the fragment's requestExit, matching the hardware back key
 * handled in LiveExamActivity.onKeyDown.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ToolBarBackListener implements CommonToolBar.NavigationTextClickListener {
  final LiveExamActivity activity;

  ToolBarBackListener(LiveExamActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNavigationTextClick(View v) {
    activity.fragment.requestExit();
  }
}
