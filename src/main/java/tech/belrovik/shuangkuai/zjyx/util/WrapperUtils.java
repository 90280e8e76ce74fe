/*
 * Helps an adapter that wraps another one lay out its extra rows across the full width. In a
 * GridLayoutManager it installs a span lookup that defers to the caller's callback and hands it
 * the previous lookup. In a staggered grid, each wrapper row marks its own holder as full span.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 * 包装型 Adapter（头部/尾部）在网格和瀑布流中占满整行的辅助
 */
public class WrapperUtils {

    /**
     * 按位置给出一项占几列
     */
    public interface SpanSizeCallback {
        /**
         * oldLookup is the lookup the grid had at attach time, so the callback can return a full
         * span count for its own rows and delegate every other position to it.
         */
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    /**
     * 让内部 Adapter 也收到 attach，并在网格布局中用 callback 决定每项的列数
     */
    public static void onAttachedToRecyclerView(RecyclerView.Adapter innerAdapter, RecyclerView recyclerView, final SpanSizeCallback callback) {
        // The inner adapter is attached first so any lookup it installs is the one captured as
        // oldLookup below.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, oldLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /**
     * 瀑布流中让这一项占满整行
     */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only staggered-grid layout params carry a full-span flag; with any other layout manager
        // this does nothing.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
