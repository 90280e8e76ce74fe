/*
 * On each scroll of the detail list, enables pull-to-refresh only while the first laid-out row's
 * top is not above the list. It calls loadMore when a downward scroll reaches the last item and no
 * next-page request is marked as loading.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmalldetail;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final CloudMallDetailFragment fragment;

    LoadMoreScrollListener(CloudMallDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        //判断是否在最顶部，没有Item的时候也可以下拉刷新
        int offset = recyclerView != null && recyclerView.getChildCount() != 0
                ? recyclerView.getChildAt(0).getTop() : 0;//获取第一个Item的位置
        fragment.refreshLayout.setEnabled(offset >= 0);//当第一个item的top位置不小于0时允许下拉刷新
        //获取最后一个可见的Item的下标
        int last = fragment.layoutManager.findLastVisibleItemPosition();
        if (last == 0){
            //最后可见的是第一个Item时不加载更多
            return;
        }


        // With 20 items the last index is 19, so showing row 19 qualifies.
        if (last >= fragment.layoutManager.getItemCount() - 1) {

            if (dy > 0) {

                if (!fragment.isLoadingMore()) {
                    if (fragment.presenter != null)
                        fragment.presenter.loadMore();
                }
            }
        }
    }
}
