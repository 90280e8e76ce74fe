/*
 * Keeps the fragment's text indicator in step with the ViewPager's selected page.
 */
package tech.belrovik.shuangkuai.zjyx.module.newVersion;

import android.support.v4.view.ViewPager;

class PageIndicatorListener extends ViewPager.SimpleOnPageChangeListener {

    final NewVersionFragment fragment;

    PageIndicatorListener(NewVersionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so position 2 with four slides shows "3 of 4".
        fragment.indicator.setText((position + 1) + " of " + fragment.pageCount);
    }
}
