/*
 * Clears the previous search results and the empty-state label when the search box becomes empty.
 * Other edits leave the results as they are.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import tech.belrovik.shuangkuai.zjyx.R;

/**
 * 搜索框清空时一并清掉上次的搜索结果和“暂无商品”提示
 */
class SearchTextWatcher implements TextWatcher {
    final SearchFragment fragment;

    SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a zero-length field counts as empty. A field left with spaces keeps the old
        // results.
        if (TextUtils.isEmpty(s)) {
            fragment.areaAdapter.setData(null);
            // Hides the view_state label and sets its text to "".
            fragment.setLabelVisible(R.id.view_state, false, "");
        }
    }
}
