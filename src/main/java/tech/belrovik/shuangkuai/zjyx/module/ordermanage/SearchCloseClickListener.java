/*
 * Closes the search bar: hides the keyboard, removes the bar and shows the toolbar again. It
 * reloads without a keyword only if a search was run.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.view.View;
import android.widget.EditText;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 搜索条的关闭按钮的事件监听
 */

class SearchCloseClickListener implements View.OnClickListener {

    final OrderManageActivity activity;
    final EditText searchText;
    final View searchBar;

    SearchCloseClickListener(OrderManageActivity activity, EditText searchText, View searchBar) {
        this.activity = activity;
        this.searchText = searchText;
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        UIHelper.closeSoftInput(activity.getApplicationContext(), searchText);
        activity.contentLayout.removeView(searchBar);
        activity.toolBar.setVisibility(View.VISIBLE);
        // The fragment only has a keyword after a search, so closing an unused bar skips the
        // reload. The searching flag is reset in both cases.
        if (activity.searching) {
            activity.fragment.setKeyword("");
            activity.fragment.onRefresh();
        }
        activity.searching = false;
    }
}
