/*
 * When a page is selected, hides the previous button on page 0 and the next button when the
 * position equals the pager's child count minus one. In every other case both buttons are visible.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.support.v4.view.ViewPager;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;

class PagerChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final PosterActivity activity;

    PagerChangeListener(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.getView(R.id.btn_pre).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        activity.getView(R.id.btn_next).setVisibility(position == activity.viewPager.getChildCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
