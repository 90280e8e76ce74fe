/*
 * Runs a keyword search when Enter is released in the search bar, passing the text to the fragment
 * and refreshing. Empty text only shows a toast.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 搜索条的回车监听
 */

class SearchKeyListener implements View.OnKeyListener {

    final OrderManageActivity activity;
    final EditText searchText;

    SearchKeyListener(OrderManageActivity activity, EditText searchText) {
        this.activity = activity;
        this.searchText = searchText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter acts, so one press does not search twice; the event is consumed
        // either way.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // Set even for empty text, so closing the bar afterwards still clears the keyword and
            // reloads.
            activity.searching = true;
            String kw = searchText.getText().toString();
            if (!TextUtils.isEmpty(kw)) {
                UIHelper.closeSoftInput(activity.getApplicationContext(), searchText);
                activity.fragment.setKeyword(kw);
                activity.fragment.onRefresh();
            } else {
                UIHelper.showToast("搜索内容不能为空！");
            }
            return true;
        }
        return false;
    }
}
