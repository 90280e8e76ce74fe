/*
 * Records the child value picked in one spec row into the parent adapter's selection map.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class SpecItemClickListener implements CommonAdapter.OnItemClickListener {
   final SpecAdapter specAdapter;
   final  SpecChildrenAdapter childrenAdapter;
    final  BaseViewHolder holder;

    SpecItemClickListener(SpecAdapter specAdapter, SpecChildrenAdapter childrenAdapter, BaseViewHolder holder) {
        this.specAdapter = specAdapter;
        this.childrenAdapter = childrenAdapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, int position) {
        String selectValue = childrenAdapter.selectItem(position);
        // The outer row index is read from the holder at click time, so the key follows the row's
        // current position, and a new pick replaces that row's earlier one.
        specAdapter.selectedPropMap.put(holder.getAdapterPosition(), selectValue);
    }
}
