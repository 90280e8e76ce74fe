/*
 * Linear layout manager whose canScrollVertically always returns false, so a RecyclerView using it
 * does not scroll vertically by itself.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class FixedLinearLayoutManager extends LinearLayoutManager {
    private final OrderDetailFragment fragment;

    FixedLinearLayoutManager(OrderDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
