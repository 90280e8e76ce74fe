/*
 * Per-row click handler that remembers its row position and forwards a click on a parent category
 * row to the adapter's current item listener.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.view.View;

class MallClassClickListener implements View.OnClickListener {
    final MallMainClassChildrenLevelAdapter adapter;
    final int position;

    MallClassClickListener(MallMainClassChildrenLevelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onParentItemClick(v, position);
        }
    }
}
