/*
 * Linear layout manager whose canScrollVertically always returns false, so the RecyclerView it
 * lays out never scrolls vertically on its own; the fragment passed in is only stored in a field.
 */
package tech.belrovik.shuangkuai.zjyx.module.salestalent;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NoScrollLayoutManager extends LinearLayoutManager {
    final SalesTalentPageFragment fragment;

    NoScrollLayoutManager(SalesTalentPageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
