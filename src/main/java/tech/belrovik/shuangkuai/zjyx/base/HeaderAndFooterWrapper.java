/*
 * Wraps another adapter and shows header views before its items and footer views after them, in
 * one shared position space. Headers get view types from 100000 and footers from 200000, in the
 * order they are added, so onCreateViewHolder can tell them apart from inner types. Every other
 * position is shifted down by the header count and passed to the inner adapter. Header and footer
 * holders are never bound. On attach they go to WrapperUtils.setFullSpan instead of the inner
 * adapter.
 */
package tech.belrovik.shuangkuai.zjyx.base;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import tech.belrovik.shuangkuai.zjyx.util.WrapperUtils;

/**
 * 给任意 RecyclerView.Adapter 加上头部和尾部 View
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An inner view type equal to a header or footer key would get that stored view instead, so
     * inner types need to stay clear of these ranges.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    /**
     * 以 viewType 为键
     */
    final SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    final SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    private final RecyclerView.Adapter innerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // A header or footer key returns its stored view; any other key is treated as an inner
        // type.
        if (headerViews.get(viewType) != null) {
            return BaseViewHolder.create(context, headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return BaseViewHolder.create(context, footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // keyAt matches the position because keys are added as base plus the current count;
            // e.g. the second header sits at index 1 with type 100001.
            return headerViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            // The footer index counts from the end of the inner items: with 2 headers and 5 inner
            // items, position 7 is footer index 0, type 200000.
            return footerViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        // The inner adapter sees its own positions; e.g. with 2 headers, wrapper position 3 is
        // inner position 1.
        return innerAdapter.getItemViewType(position - getHeadersCount());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            // Header and footer views are shown as they were added and get no binding.
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFooterCount() + getRealItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(innerAdapter, recyclerView, new HeaderSpanSizeCallback(this));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The layout position is in the wrapper's space, so the header and footer tests apply to
        // it directly.
        int position = holder.getLayoutPosition();
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            WrapperUtils.setFullSpan(holder);
        } else {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    public void addHeaderView(View view) {
        // The key is base plus the current count, so keys stay consecutive while views are only
        // added; after clearHeaderViews the next header again gets 100000.
        headerViews.put(headerViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    public void addFooterView(View view) {
        footerViews.put(footerViews.size() + BASE_ITEM_TYPE_FOOTER, view);
    }

    public void clearHeaderViews() {
        // Only headers can be cleared; footer views remain.
        headerViews.clear();
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    private int getRealItemCount() {
        return innerAdapter.getItemCount();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterViewPos(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }
}
