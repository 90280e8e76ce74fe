/*
 * Linear layout manager for a home fragment list that reports it cannot scroll vertically, so the
 * RecyclerView using it never scrolls on its own.
 */
package tech.belrovik.shuangkuai.zjyx.module.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class HomeNewListLayoutManager extends LinearLayoutManager {
    final HomeFragment homeFragment;

    HomeNewListLayoutManager(HomeFragment homeFragment, Context context) {
        super(context);
        this.homeFragment = homeFragment;
    }

    @Override public boolean canScrollVertically() {
        return false;
    }

}
