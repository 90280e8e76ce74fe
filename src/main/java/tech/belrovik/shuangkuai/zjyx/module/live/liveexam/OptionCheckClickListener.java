/*
 * Click listener for an option checkbox that reports the row's current position and checked state
 * to the option adapter.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;

class OptionCheckClickListener implements View.OnClickListener {
    final OptionAdapter adapter;
    final AppCompatCheckBox box;
    final BaseViewHolder holder;

    OptionCheckClickListener(OptionAdapter optionAdapter, AppCompatCheckBox appCompatCheckBox, BaseViewHolder baseViewHolder) {
        this.adapter = optionAdapter;
        this.box = appCompatCheckBox;
        this.holder = baseViewHolder;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition is read at click time rather than captured at bind time, so a
        // recycled holder reports the row it shows now; isChecked already reflects the toggle done
        // by the click.
        adapter.updateSelection(holder.getAdapterPosition(), box.isChecked());
    }
}
