/*
 * Supplies the activity's prebuilt fragments to the pager by position. Because getCount is fixed
 * at 2, the fragments list needs at least two entries.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class PosterMPPagerAdapter extends FragmentStatePagerAdapter {
  final PosterMPActivity activity;

  PosterMPPagerAdapter(PosterMPActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override public Fragment getItem(int position) {
    return activity.fragments.get(position);
  }

  @Override public int getCount() {
    return 2;
  }
}
