package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Vertical scrolling is off, so the secondary tiles show as fixed rows inside their single pager
 * page.
 */
class ManagerGridLayoutManager extends GridLayoutManager {
    final ToolBoxFragment fragment;

    ManagerGridLayoutManager(ToolBoxFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
