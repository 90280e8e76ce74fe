package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages come straight from the activity's pageFragments. notifyDataSetChanged must be called
 * whenever that list changes.
 */
class CounterPagerAdapter extends FragmentPagerAdapter {
    CounterManagerActivity activity;


    CounterPagerAdapter(CounterManagerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.pageFragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.pageFragments.size();
    }
}
