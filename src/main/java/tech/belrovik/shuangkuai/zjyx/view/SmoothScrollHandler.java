/*
 * Polls the scroll view's vertical offset every 5 ms to find when scrolling ends. It reports every
 * reading to onScrollListener, and the final report has scrollStopped true.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.os.Handler;
import android.os.Message;

class SmoothScrollHandler extends Handler {

    final SmoothScrollView scrollView;

    SmoothScrollHandler(SmoothScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message msg) {
        int scrollY = this.scrollView.getScrollY();
        // A changed offset means the view is still moving, so the offset is stored and another
        // poll is queued. An equal offset over two polls ends the loop.
        if (this.scrollView.lastScrollY != scrollY) {
            this.scrollView.lastScrollY = scrollY;
            scrollView.scrollHandler.sendMessageDelayed(scrollView.scrollHandler.obtainMessage(), 5);
        } else {
            scrollView.scrollStopped = true;
        }
        if (scrollView.onScrollListener != null) {
            scrollView.onScrollListener.onScroll(scrollY, scrollView.scrollStopped);
        }
    }
}
