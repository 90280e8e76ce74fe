/*
 * Runs one auto-scroll step for the banner pager and then calls startAutoScroll so the next step
 * is scheduled.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.os.Handler;
import android.os.Message;

class TopViewPagerAutoScrollHandler extends Handler{

    final TopViewPager pager;

    TopViewPagerAutoScrollHandler(TopViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (pager.autoScroll) {
            pager.viewPager.setCurrentItem(pager.currentItem++);
        }
        // Runs even when autoScroll is false, so the timer keeps going while paused and picks up
        // again once the flag is set.
        pager.startAutoScroll();
    }
}
