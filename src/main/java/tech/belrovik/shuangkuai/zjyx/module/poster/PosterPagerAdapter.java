/*
 * Supplies the activity's fragment list to the poster ViewPager. getCount always returns 2
 * whatever the list size, so the list must hold at least two fragments before the pager asks for
 * pages.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class PosterPagerAdapter extends FragmentStatePagerAdapter {

    final PosterActivity activity;

    PosterPagerAdapter(PosterActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
