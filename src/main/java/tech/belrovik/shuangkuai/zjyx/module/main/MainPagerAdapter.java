/*
 * Supplies the main screen's pages from a fragment list the caller builds, indexed by tab
 * position. When the fragment manager hands back a restored instance instead of the listed one, it
 * attaches that page's presenter and writes the instance back into the list. FragmentPagerAdapter
 * calls getItem only when the manager has no fragment for a position, so instantiateItem is the
 * one place where a restored instance shows up.
 */
package tech.belrovik.shuangkuai.zjyx.module.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.module.home.HomeFragment;
import tech.belrovik.shuangkuai.zjyx.module.home.HomePresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.live.LiveFragment;
import tech.belrovik.shuangkuai.zjyx.module.live.LiveFragmentPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.mall.MallFragment;
import tech.belrovik.shuangkuai.zjyx.module.mall.MallPresenter2;
import tech.belrovik.shuangkuai.zjyx.module.toolbox.ToolBoxFragment;
import tech.belrovik.shuangkuai.zjyx.module.toolbox.ToolBoxPresenter2;

/**
 * MainActivity 的标签页适配器。
 */
class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list itself is held. instantiateItem writes restored fragments back into it, so
     * the caller sees those replacements too.
     */
    private final List<Fragment> fragments;

    MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super either finds a fragment already in the manager under this position's tag or calls
        // getItem. Only the first case can return an object other than fragments.get(position).
        Object item = super.instantiateItem(container, position);
        // A page restored by the fragment manager after recreation is not the one MainActivity
        // built, so it gets its presenter here. Its load still starts in onFirstVisible.
        if (item != fragments.get(position)) {
            // Only these four page types get a presenter. The presenter object is not kept by the
            // adapter.
            if (item instanceof HomeFragment) {
                new HomePresenterImpl((HomeFragment) item);
            } else if (item instanceof MallFragment) {
                new MallPresenter2((MallFragment) item);
            } else if (item instanceof LiveFragment) {
                new LiveFragmentPresenterImpl((LiveFragment) item);
            } else if (item instanceof ToolBoxFragment) {
                new ToolBoxPresenter2((ToolBoxFragment) item);
                // Its initData already ran without a presenter and so built no manager tiles.
                if (((ToolBoxFragment) item).getView() != null) {
                    ((ToolBoxFragment) item).setupViewPagers();
                }
            }
            // After the swap, the next call for this position finds the same instance and skips
            // this block, so each restored fragment gets one presenter.
            fragments.set(position, (Fragment) item);
        }
        return item;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
