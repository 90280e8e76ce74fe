/*
 * Linear layout manager that reports it cannot scroll vertically, so a nested product list never
 * scrolls on its own.
 */
package tech.belrovik.shuangkuai.zjyx.module.groupbuy;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollLayoutManager extends LinearLayoutManager {
    NonScrollLayoutManager(GroupBuyAdapter adapter, Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
