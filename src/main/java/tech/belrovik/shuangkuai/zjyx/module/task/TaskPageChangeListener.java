/*
 * Forwards pager page changes to the task activity's selectTab, so tab highlighting and toolbar
 * text follow the page shown.
 */
package tech.belrovik.shuangkuai.zjyx.module.task;

import android.support.v4.view.ViewPager;

class TaskPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final TaskActivity activity;

    TaskPageChangeListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }
}
