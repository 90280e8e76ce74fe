/*
 * Passes the toolbar's menu click to the activity, which shows its more-options popup.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class PosterMPMenuClickListener implements CommonToolBar.TitleClickListener {
  final PosterMPActivity activity;

  PosterMPMenuClickListener(PosterMPActivity activity) {
    this.activity = activity;
  }

  @Override public void onMenuClick(View v) {
    activity.showMoreMenu();
  }
}
