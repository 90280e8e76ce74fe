/*
 * Pager adapter over the activity's fragment list, giving the two pages fixed titles by position.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Serves CustomerManagerActivity.mFragments: index 0 成交客户, index 1 意向客户.
 */
class CustomerPagerAdapter extends FragmentPagerAdapter {
    final CustomerManagerActivity activity;

    CustomerPagerAdapter(CustomerManagerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Reads the activity's list on each call, so the list must be filled before the pager
        // first asks for pages.
        return activity.mFragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every position other than 0 gets 意向客户, so a third fragment would repeat that title.
        return position == 0 ? "成交客户" : "意向客户";
    }
}
