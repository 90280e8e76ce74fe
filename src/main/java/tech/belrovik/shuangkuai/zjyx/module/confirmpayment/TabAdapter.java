/*
 * Shows installment options as radio rows, each with the amount and count per installment and the
 * fee per installment. One position is tracked as checked, starting at the first row. Changing it
 * rebinds every row, and getCheckedItem returns the entry at that position.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.widget.RadioButton;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.InstallmentInfosModel;

public class TabAdapter extends CommonAdapter<InstallmentInfosModel> {

    private int checkedPosition = 0;

    @Override
    protected int getItemLayout() {
        return R.layout.listitem_tab;
    }

    @Override
    protected void convert(BaseViewHolder holder, InstallmentInfosModel item, int position) {
        holder.setText(R.id.tv_day, item.getPrinAndFee()+"元 x "+item.getInstallmentNum()+"期")
                .setText(R.id.tv_fee,"含手续费"+item.getEachFee()+"/期" );
        RadioButton viewById = holder.getView(R.id.rb);
        // Both states are set, so every bound row matches checkedPosition and only one row shows
        // as checked.
        if (position == checkedPosition) {
            viewById.setChecked(true);
        } else {
            viewById.setChecked(false);
        }
    }

    public void setCheckedPosition(int checkedPosition){
        this.checkedPosition =checkedPosition;
        // Rebinding all rows moves the check mark from the old row to the new one.
        notifyDataSetChanged();
    }

    public InstallmentInfosModel getCheckedItem(){
        // Until setCheckedPosition is called, this returns the first option.
        return mData.get(checkedPosition);
    }
}
