/*
 * Feeds CounterManagerActivity's pageFragments to the ViewPager, reading the list each time so the
 * count and pages follow the activity's changes. It also keeps that list pointing at the fragment
 * instances actually attached.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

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
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment already held by the FragmentManager for this
        // position, as after recreation, so the result can differ from the list entry.
        CounterManagerPageFragment fragment = (CounterManagerPageFragment) super.instantiateItem(container, position);
        CounterManagerPageFragment created = activity.pageFragments.get(position);
        if (fragment != created) {
            // A page restored after recreation lacks the presenter and counter newInstance gave.
            fragment.presenter = created.presenter;
            fragment.favorites = created.favorites;
            // When the view does not exist yet, initViews binds the copied counter instead.
            if (fragment.getView() != null) {
                fragment.bindFavorites(created.favorites);
            }
            // Replacing the entry makes later index lookups, such as forwarded results and
            // broadcasts, reach the attached fragment.
            activity.pageFragments.set(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return activity.pageFragments.size();
    }
}
