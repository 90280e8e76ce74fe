/*
 * Reruns a search from a tapped history keyword by copying it into the search box and asking the
 * presenter to search.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class RecordItemClickListener implements CommonAdapter.OnItemClickListener {
    final SearchFragment fragment;

    RecordItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.searchInput.setText(fragment.recordAdapter.getData().get(position));
        // performSearch reads the query via getInputText, so setText must come first. This path
        // does not call saveRecord.
        fragment.presenter.performSearch();
    }
}
