/*
 * Forwards an item click from a CommonAdapter list to the fragment's selectMainCategory, passing
 * the clicked position straight through as the main-category index.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class MallItemClickListener implements CommonAdapter.OnItemClickListener {
    final MallFragment fragment;

    MallItemClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.selectMainCategory(position);
    }
}
