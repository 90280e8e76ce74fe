/*
 * Scroll listener for the cloud mall list that turns pull-to-refresh on and off and may ask the
 * presenter for more products once the last item is visible.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import android.support.v7.widget.RecyclerView;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    final CloudMallFragment fragment;

    RecyclerScrollListener(CloudMallFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Top edge of the first attached child, or 0 when there is none; a negative value means it
        // has scrolled up past the top.
        int offset = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();

        // Pull-to-refresh only while the list is scrolled to its top
        fragment.refreshLayout.setEnabled(offset >= 0);

        int lastPosition = fragment.layoutManager.findLastVisibleItemPosition();
        // The end test: with 13 items, a last visible position of 12 qualifies. Position 0 never
        // counts, which leaves out a list showing only its first item.
        if (lastPosition != 0 && lastPosition >= fragment.layoutManager.getItemCount() - 1) {
            // Upward or zero scrolls never trigger loading.
            if (dy <= 0) return;

            if (!fragment.canLoadMore() && fragment.presenter != null) {
                fragment.presenter.loadMore();
            }
        }
    }
}
