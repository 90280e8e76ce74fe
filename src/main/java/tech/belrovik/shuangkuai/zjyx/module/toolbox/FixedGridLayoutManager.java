package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Vertical scrolling is turned off, so the data set grid never scrolls by itself.
 */
class FixedGridLayoutManager extends GridLayoutManager {

    final ToolBoxFragment fragment;

    FixedGridLayoutManager(ToolBoxFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
