/*
 * Vertical linear layout for the related-product list with its own scrolling turned off. The
 * fragment reference it holds is not read here.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class ProductLayoutManager extends LinearLayoutManager {
    final TaskAccurateDetailFragment fragment;

    ProductLayoutManager(TaskAccurateDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
