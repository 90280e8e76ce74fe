/*
 * Updates toolbar controls when the page changes. The left action and toggle depend on whether
 * this is the first page. The menu action is hidden on the page whose index equals the pager's
 * child count minus one. INVISIBLE keeps each control's space.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import android.support.v4.view.ViewPager;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;

class PosterMPPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final PosterMPActivity activity;

  PosterMPPageChangeListener(PosterMPActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageSelected(int position) {
    activity.getView(R.id.title_left_action).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    activity.getView(R.id.title_menu_action).setVisibility(position == activity.viewPager.getChildCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    activity.getView(R.id.act_poster_mp_toggle).setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
  }
}
