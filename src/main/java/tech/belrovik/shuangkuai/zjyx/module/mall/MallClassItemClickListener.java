/*
 * Bridges a click inside a parent row's nested child list to the two-level listener, pairing the
 * parent position captured at construction with the child position the inner adapter reports.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class MallClassItemClickListener implements CommonAdapter.OnItemClickListener {
    final MallMainClassChildrenLevelAdapter adapter;
    final int position;

    MallClassItemClickListener(MallMainClassChildrenLevelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(View v, int childPos) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onChildItemClick(v, position, childPos);
        }
    }
}
