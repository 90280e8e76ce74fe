/*
 * Keeps LiveActivity's header in step with its pager. On each page selection it stores the
 * position in currentPage and sets the title for that page, and any position past 1 gets the third
 * title.
 */
package tech.belrovik.shuangkuai.zjyx.module.live;

import android.support.v4.view.ViewPager;

class ActivityPageListener extends ViewPager.SimpleOnPageChangeListener {
    final LiveActivity activity;

    ActivityPageListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        if (position == 0) {
            activity.titleText.setText("直播");
        } else if (position == 1) {
            activity.titleText.setText("在线学习");
        } else {
            activity.titleText.setText("督导");
        }
    }
}
