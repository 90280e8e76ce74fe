/*
 * Submits a search when Enter is released in the search box. Empty input shows a toast. Otherwise
 * the presenter searches and the keyword is saved to history.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class SearchKeyListener implements View.OnKeyListener {
    final SearchFragment fragment;

    SearchKeyListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Enter's ACTION_UP is handled, so one press gives one search. Returning true
        // consumes it, while other events return false and reach the EditText.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            String input = fragment.getInputText();
            if (TextUtils.isEmpty(input)) {
                UIHelper.showToast("搜索内容不能为空！");
            }
            else {
                fragment.presenter.performSearch();
                // The keyword is saved as soon as the request starts, whatever its outcome.
                fragment.saveRecord(input);
            }
            return true;
        }
        return false;
    }
}
