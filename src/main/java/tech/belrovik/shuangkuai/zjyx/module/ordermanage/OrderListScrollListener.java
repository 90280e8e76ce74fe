package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Watches the order list's scrolling for two jobs. Pull-to-refresh is enabled only while the first
 * visible row's top is at or below the list's top edge. A downward scroll that reaches the last
 * item asks the presenter for the next page.
 */
class OrderListScrollListener extends RecyclerView.OnScrollListener {
    final OrderManageFragment fragment;
    final LinearLayoutManager layoutManager;

    OrderListScrollListener(OrderManageFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A missing or empty list counts as top 0, so refresh stays enabled.
        int topRowVerticalPosition =
                (recyclerView == null || recyclerView.getChildCount() == 0)
                        ? 0 : recyclerView.getChildAt(0).getTop();
        fragment.refreshLayout.setEnabled(topRowVerticalPosition >= 0);

        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // A last-visible position of 0 is excluded, dy > 0 limits this to downward scrolls, and
        // nothing is requested while isCanLoadMore() returns true.
        if (lastVisibleItem != 0 && (lastVisibleItem >= layoutManager.getItemCount() - 1)
                && (dy > 0) && (!fragment.isCanLoadMore())) {
            if (fragment.presenter != null) {
                fragment.presenter.loadMore();
            }
        }
    }
}
