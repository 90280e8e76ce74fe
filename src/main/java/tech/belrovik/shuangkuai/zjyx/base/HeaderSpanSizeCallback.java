/*
 * Computes grid span sizes for a wrapped adapter, so header and footer rows fill a whole row while
 * other positions keep the earlier lookup's size.
 */
package tech.belrovik.shuangkuai.zjyx.base;

import android.support.v7.widget.GridLayoutManager;

import tech.belrovik.shuangkuai.zjyx.util.WrapperUtils;

class HeaderSpanSizeCallback implements WrapperUtils.SpanSizeCallback {
        final HeaderAndFooterWrapper wrapper;

        HeaderSpanSizeCallback(HeaderAndFooterWrapper wrapper) {
            this.wrapper = wrapper;
        }

        // headers and footers take the full row
        @Override
        public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
            int viewType = wrapper.getItemViewType(position);
            // A view type found in the wrapper's header or footer collection marks the position as
            // one of those rows.
            if (wrapper.headerViews.get(viewType) != null) {
                return gridLayoutManager.getSpanCount();
            } else if (wrapper.footerViews.get(viewType) != null) {
                return gridLayoutManager.getSpanCount();
            }
            // Ordinary items defer to the grid's previous lookup, or take one span when none was
            // set.
            if (oldLookup != null)
                return oldLookup.getSpanSize(position);
            return 1;
        }
    }
