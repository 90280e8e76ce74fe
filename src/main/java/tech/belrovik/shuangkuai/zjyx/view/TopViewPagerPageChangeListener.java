/*
 * Keeps the banner's page indicator in step with the selected ViewPager page. It stores the raw
 * page id in currentItem and maps it onto the real item count. The dots or the "n/total" text then
 * show that mapped index.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.support.v4.view.ViewPager;
import android.view.View;

class TopViewPagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final TopViewPager pager;

    TopViewPagerPageChangeListener(TopViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int id) {
        pager.currentItem = id;
        // With no items, the check avoids a modulo by zero, and the indicator is left unchanged.
        if (pager.items.size() > 0) {
            // Page ids can run past the item count, so they wrap. With 3 items, id 7 gives s = 1,
            // which selects the second dot or shows "2/3".
            int s = id % pager.items.size();
            // A style of 0 uses one dot view per item. Any other style uses the text indicator.
            if (pager.indicatorStyle == 0) {
                for (int i = 0; i < pager.indicatorLayout.getChildCount(); i++) {
                    View v = pager.indicatorLayout.getChildAt(i);
                    if (i == s) {
                        v.setSelected(true);
                    } else {
                        v.setSelected(false);
                    }
                }
            } else {
                pager.indicatorText.setText((s + 1) + "/" + pager.items.size());
            }
        }
    }
}
