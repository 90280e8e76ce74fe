/*
 * Scroll handler for the product list that enables pull-to-refresh only at the top and asks the
 * presenter for the next page when the last item is reached while scrolling down.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.support.v7.widget.RecyclerView;

class MallProductListScrollListener extends RecyclerView.OnScrollListener {
    final MallFragment fragment;

    MallProductListScrollListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    private int getStartPosition(RecyclerView view) {
        int startPos = 0;
        // An empty list counts as being at the top, giving 0.
        if (view != null && view.getChildCount() != 0) {
            startPos = view.getChildAt(0).getTop();
        }
        return startPos;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        //下拉监听是否开启
        fragment.swipeRefresh.setEnabled(getStartPosition(recyclerView) >= 0);

        //上拉到底部时加载下一页
        int lastVisibleItemPosition = fragment.layoutManager.findLastVisibleItemPosition();
        if (lastVisibleItemPosition != 0) {
            // For example, with 20 items the load starts once item 19 is the last visible one and
            // dy is positive.
            if (lastVisibleItemPosition >= fragment.layoutManager.getItemCount() - 1) {
                if (dy > 0 && !fragment.isHasMore() && fragment.presenter != null) {
                    fragment.presenter.loadNextPage();
                }
            }
        }
    }
}
