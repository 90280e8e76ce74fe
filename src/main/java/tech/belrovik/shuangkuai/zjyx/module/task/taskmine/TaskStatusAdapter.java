/*
 * Lists status titles as plain rows and highlights at most one of them by setting the selected
 * state of the row's text view.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskmine;

import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

public class TaskStatusAdapter extends CommonAdapter<String> {
    /**
     * -1 means no row is highlighted. Otherwise it is the position of the chosen row.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the old highlight is cleared and the new one is drawn in a single
        // pass.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String title, int position) {
        TextView textView = holder.getView(R.id.tv_status);
        // Rows are recycled, so the selected state is set on every bind, both true and false.
        textView.setSelected(position == selectedPosition);
        textView.setText(title);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_simple_list;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
