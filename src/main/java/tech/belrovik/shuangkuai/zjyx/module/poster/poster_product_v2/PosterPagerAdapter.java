/*
 * Feeds the ViewPager straight from the activity's mFragments list, so the page count and the
 * fragment for each position are read from that list each time the pager asks.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class PosterPagerAdapter extends FragmentStatePagerAdapter {
    final PosterProductActivity activity;

    PosterPagerAdapter(PosterProductActivity activity, FragmentManager fm) {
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
