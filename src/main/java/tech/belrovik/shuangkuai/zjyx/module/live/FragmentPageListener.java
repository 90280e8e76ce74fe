package tech.belrovik.shuangkuai.zjyx.module.live;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Tracks page selection for LiveFragment's pager. Each selected position is stored in currentPage,
 * and the avatar button is visible only while the first page is selected; every other position
 * sets it to GONE.
 */
class FragmentPageListener extends ViewPager.SimpleOnPageChangeListener {
    final LiveFragment fragment;

    FragmentPageListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentPage = position;
        if (position == 0) {
            fragment.avatarView.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            fragment.avatarView.setVisibility(View.GONE);
        } else {
            fragment.avatarView.setVisibility(View.GONE);
        }
    }
}
