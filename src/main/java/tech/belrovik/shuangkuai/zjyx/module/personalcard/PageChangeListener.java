/*
 * Updates the pager's arrows and bottom bar each time a page is selected.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.support.v4.view.ViewPager;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PersonalCardActivity activity;

    PageChangeListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The left arrow hides on the first page and the right arrow on the last. With 3 pages,
        // position 0 shows only the right arrow and position 2 only the left. The bottom view
        // shows only on page 0.
        activity.getView(R.id.iv_left).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        activity.getView(R.id.iv_right).setVisibility(position == activity.viewPager.getAdapter().getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        activity.getView(R.id.bot_view).setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
