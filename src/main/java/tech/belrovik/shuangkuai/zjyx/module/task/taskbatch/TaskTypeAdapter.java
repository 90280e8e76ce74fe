/*
 * Adapter for the catalog names in the filter dialog that marks at most one row as selected.
 * selectedPosition is -1 when no row is selected; TaskTypeClickListener reads and sets it.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

public class TaskTypeAdapter extends CommonAdapter<String> {
    private int selectedPosition = -1;

    @Override
    protected int getItemLayout() {
        return 2131493285;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the old row's mark is hidden and the new row's mark is shown.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        ((ImageView) holder.getView(2131298081)).setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        ((TextView) holder.getView(2131298079)).setText(item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
