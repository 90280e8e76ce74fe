/*
 * When the pager switches pages, restores the activity's all-selected state from the flag stored
 * for that page.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.support.v4.view.ViewPager;

/**
 * 管理切换
 */
class ManagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final CustomerManagerActivity activity;

    ManagerPageChangeListener(CustomerManagerActivity customerManagerActivity) {
        this.activity = customerManagerActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 reads allSelectedOrder; every other position reads allSelectedIntention.
        if (position == 0) {
            activity.setAllSelected(activity.allSelectedOrder);
        } else {
            activity.setAllSelected(activity.allSelectedIntention);
        }
    }
}
