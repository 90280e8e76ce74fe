/*
 * Fills each phone-number row with a label from its list position and the number from its
 * PhoneModel. Row 0 is always labelled as the main card.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.PhoneModel;

public class ConfirmPaymentNumberAdapter extends CommonAdapter<PhoneModel> {


    @Override
    protected void convert(BaseViewHolder h, PhoneModel item, int position) {
        TextView tv_title = h.getView(R.id.item_confirm_payment_number_tv_title);
        TextView tv_number = h.getView(R.id.item_confirm_payment_number_tv_number);
        // Any later row gets the secondary-card label with its index, e.g. position 2 shows "副卡2："
        // followed by the phone.
        if (position == 0)
            tv_title.setText("主卡：");
        else
            tv_title.setText("副卡" + position + "：");
        tv_number.setText(item.getPhone());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_confirm_payment_number;
    }
}
