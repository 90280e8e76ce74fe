/*
 * Reacts to tab selection on the ranking screen. It switches the page fragment's rank type to the
 * tab's position and reloads, then enlarges the selected tab's title and shrinks the others.
 */
package tech.belrovik.shuangkuai.zjyx.module.salestalent;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;

class SalesTabListener implements TabLayout.OnTabSelectedListener {
    final SalesTalentActivity activity;

    SalesTabListener(SalesTalentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // The rank type must be set before onRefresh, because the presenter reads getRankType when
        // it builds the request. Tab position 0, 1 or 2 maps to yesterday, weekly or monthly.
        activity.pageFragment.setRankType(position);
        activity.pageFragment.onRefresh();

        // tabViews is filled in tab order, so index i matches tab position i; only the selected
        // title gets font_32 and all others are reset to font_26.
        for (int i = 0; i < activity.tabViews.size(); i++) {
            TextView itemView = activity.tabViews.get(i);
            if (i == position) {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.font_32));
            } else {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.font_26));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
