/*
 * Reports a click on a banner page to the pager's onPageClickListener with the page index fixed at
 * construction.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.view.View;

class TopViewPagerItemClickListener implements View.OnClickListener {
    final TopViewPager.PageClickHolder holder;
    final int position;

    TopViewPagerItemClickListener(TopViewPager.PageClickHolder pageClickHolder, int i) {
        this.holder = pageClickHolder;
        this.position = i;
    }

    @Override
    public void onClick(View content) {
        // The listener is read through the holder's pager on each click, so one set after the
        // pages are built is still used.
        if (holder.pager.onPageClickListener != null) {
            holder.pager.onPageClickListener.onPageClick(position, content);
        }
    }
}
