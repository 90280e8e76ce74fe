/*
 * Lists instalment counts as radio rows, each labelled with its count plus the 期 suffix, and
 * tracks a single selected row.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.support.v7.widget.AppCompatRadioButton;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

public class MixAdapter extends CommonAdapter<String> {
    /**
     * -1 means nothing is selected; CalculateMessageCallback skips calculation while it stays -1.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed so that the previously checked radio button is unchecked.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        ((AppCompatRadioButton) holder.getView(R.id.rb)).setChecked(position == selectedPosition);
        holder.setText(R.id.tv_period, item + "期");
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected int getItemLayout() {
        return 2131493286;
    }
}
