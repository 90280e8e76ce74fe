package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Vertical scrolling is off, so each main tile page stays as fixed rows while the pager takes
 * horizontal swipes.
 */
class ToolBoxGridLayoutManager extends GridLayoutManager {
    final ToolBoxFragment fragment;

    ToolBoxGridLayoutManager(ToolBoxFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
