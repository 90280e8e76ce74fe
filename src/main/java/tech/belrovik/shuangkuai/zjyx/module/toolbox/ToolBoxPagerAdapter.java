/*
 * Pages through a fixed list of prebuilt views, casting each one to RecyclerView when it is
 * attached. instantiateItem adds the view at a position and returns that view as the page key, so
 * isViewFromObject matches by identity and destroyItem removes the same view.
 */
package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class ToolBoxPagerAdapter extends PagerAdapter {
    ToolBoxPagerAdapter(ToolBoxFragment toolBoxFragment, List views) {
        this.fragment = toolBoxFragment;
        this.views = views;
    }

    final ToolBoxFragment fragment;
    final List views;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position, not by the passed object, so the list must not change while the
        // pager is showing it.
        container.removeView((View) views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView recycler = (RecyclerView) views.get(position);
        container.addView(recycler);
        return recycler;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
