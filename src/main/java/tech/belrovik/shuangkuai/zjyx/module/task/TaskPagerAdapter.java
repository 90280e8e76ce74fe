/*
 * Pager adapter that serves pages straight from the task activity's fragment list. Its page count
 * and order therefore equal that list's size and order whenever they are queried.
 */
package tech.belrovik.shuangkuai.zjyx.module.task;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class TaskPagerAdapter extends FragmentStatePagerAdapter {
    final TaskActivity activity;

    TaskPagerAdapter(TaskActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.mFragments.get(position);
    }
}
