/*
 * Watches the product grid's scrolling. It switches pull-to-refresh on or off and asks for the
 * next page when the end of the list is reached.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ProductScrollListener extends RecyclerView.OnScrollListener {
    final ProductPickerFragment fragment;
    final GridLayoutManager layoutManager;

    ProductScrollListener(ProductPickerFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int scrollY = 0;
        if (recyclerView != null && recyclerView.getChildCount() != 0) {
            View c = recyclerView.getChildAt(0);
            scrollY = c.getTop();
        }
        // Refresh is on only while the first attached child's top is not above the list's top
        // edge. With no children, refresh stays on.
        fragment.refreshLayout.setEnabled(scrollY >= 0);

        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // Asks for the next page only when all of these hold: the scroll is downward, the last
        // item is visible, that item is not at position 0, and isHasMore() returns false.
        if (lastPosition != 0 && lastPosition >= layoutManager.getItemCount() - 1 && dy > 0 && !fragment.isHasMore() && fragment.presenter != null) {
            fragment.presenter.loadNextPage();
        }
    }
}
