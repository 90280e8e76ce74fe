// Stand-in for Google's Flexbox layout (com.google.android:flexbox), which Maven Central does not
// serve: a RecyclerView.LayoutManager that lays items out left to right in rows, wrapping to a new
// row when one is full. Free space in a row goes to items with a flex grow, otherwise it is shared
// out by the justify-content mode. Rows run top to bottom and scroll vertically. All items are laid
// out at once, which suits the short tag lists it serves.
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：按行排列，排满换行。
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    /** flexWrap value that keeps all items on one row. */
    private static final int NOWRAP = 0;

    private final int flexWrap;
    private int justifyContent = JustifyContent.FLEX_START;
    /** How far the rows are scrolled up, and the height of all rows together. */
    private int scrollOffset;
    private int contentHeight;

    /**
     * @param flexDirection only rows (0, left to right) are laid out
     * @param flexWrap      0 keeps one row, any other value wraps onto new rows
     */
    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        this.flexWrap = flexWrap;
    }

    /** One of the {@link JustifyContent} values. */
    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams)
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        int left = getPaddingLeft();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = outerWidth(child);
            // A row always takes its first item, even one wider than the row.
            if (flexWrap != NOWRAP && available > 0 && !row.isEmpty() && rowWidth + width > available) {
                top += layoutRow(row, rowWidth, left, top, available);
                row.clear();
                rowWidth = 0;
            }
            row.add(child);
            rowWidth += width;
        }
        if (!row.isEmpty())
            top += layoutRow(row, rowWidth, left, top, available);
        contentHeight = top + getPaddingBottom() - getPaddingTop();
        // Keeps the scroll position inside the new content, then moves the rows to it.
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - visibleHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    /** Places one row at top and returns its height. */
    private int layoutRow(List<View> row, int rowWidth, int left, int top, int available) {
        int free = Math.max(0, available - rowWidth);
        float growSum = 0;
        for (View child : row)
            growSum += ((LayoutParams) child.getLayoutParams()).flexGrow;
        int start = left;
        float gap = 0;
        if (growSum > 0) {
            // Free space goes to the growing items in proportion to their grow.
            for (View child : row) {
                float grow = ((LayoutParams) child.getLayoutParams()).flexGrow;
                if (grow > 0)
                    measureToWidth(child, outerWidth(child) + (int) (free * grow / growSum));
            }
        } else if (justifyContent == JustifyContent.FLEX_END) {
            start += free;
        } else if (justifyContent == JustifyContent.CENTER) {
            start += free / 2;
        } else if (justifyContent == JustifyContent.SPACE_BETWEEN) {
            gap = row.size() > 1 ? (float) free / (row.size() - 1) : 0;
        } else if (justifyContent == JustifyContent.SPACE_AROUND) {
            gap = (float) free / row.size();
            start += (int) (gap / 2);
        }
        int height = 0;
        for (View child : row)
            height = Math.max(height, outerHeight(child));
        float x = start;
        for (View child : row) {
            int width = outerWidth(child);
            layoutDecoratedWithMargins(child, (int) x, top, (int) x + width, top + outerHeight(child));
            x += width + gap;
        }
        return height;
    }

    /** Width of a child with its decorations and margins. */
    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    /** Measures a child again so its outer width (decorations and margins included) is width. */
    private void measureToWidth(View child, int width) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);
        int inner = width - lp.leftMargin - lp.rightMargin - insets.left - insets.right;
        int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom,
                lp.height, canScrollVertically());
        child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, inner), View.MeasureSpec.EXACTLY), heightSpec);
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, contentHeight - visibleHeight()));
        int scrolled = target - scrollOffset;
        offsetChildrenVertical(-scrolled);
        scrollOffset = target;
        return scrolled;
    }

    /**
     * 子项布局参数：flexGrow 决定行内剩余空间的分配。
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        private float flexGrow;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** Share of a row's free space this item takes; 0 (the default) takes none. */
        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }
    }
}
