/*
 * Keeps a single selection in the partner list: a click stores the row's current adapter position
 * and rebinds every row.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskpartner;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;

class PartnerClickListener implements View.OnClickListener {

    final TaskPartnerAdapter adapter;

    final BaseViewHolder holder;

    PartnerClickListener(TaskPartnerAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A NO_POSITION result is -1, the same value the fragment reads as nothing selected.
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
    }
}
