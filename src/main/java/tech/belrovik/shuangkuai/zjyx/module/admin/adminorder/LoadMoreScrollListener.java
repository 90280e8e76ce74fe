/*
 * On each scroll, enables pull-to-refresh only while the list is at its top. It asks the presenter
 * for the next page when the last row is visible during a downward scroll and no page is already
 * loading.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final AdminOrderFragment fragment;
    final LinearLayoutManager layoutManager;

    LoadMoreScrollListener(AdminOrderFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Uses the top of the first attached child, which is negative once the list has scrolled
        // down. An empty list counts as being at the top.
        int topRowVerticalPosition =
                (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
        fragment.refreshLayout.setEnabled(topRowVerticalPosition >= 0);
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // With 10 items, a downward scroll (dy > 0) that shows position 9 triggers loadMore unless
        // loadingMore is set. Position 0 is excluded, so a one-row list never pages.
        if (lastVisiblePosition != 0
                && lastVisiblePosition >= layoutManager.getItemCount() - 1
                && dy > 0 && !fragment.loadingMore && fragment.presenter != null) {
            fragment.presenter.loadMore();
        }
    }
}
