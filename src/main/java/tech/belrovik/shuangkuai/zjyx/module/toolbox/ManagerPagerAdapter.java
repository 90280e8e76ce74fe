package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages are the RecyclerViews already built in fragment.pageViews. They are reused, not recreated,
 * when the pager adds them again.
 */
class ManagerPagerAdapter extends PagerAdapter {
    final ToolBoxFragment fragment;

    ManagerPagerAdapter(ToolBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in pageViews for reuse.
        container.removeView(fragment.pageViews.get(position));
    }

    @Override
    public int getCount() {
        // pageViews is always built before this adapter is set, so it is non-null here.
        return fragment.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView v = fragment.pageViews.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
