/*
 * Binds each commission record to a row showing its creation date, its linked order number and its
 * commission amount with a plus sign. A row whose sn is 0 shows the business order number instead,
 * hides the arrow and takes no click; any other row reports clicks with its position.
 */
package tech.belrovik.shuangkuai.zjyx.module.commissionrecord;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Locale;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CommissionMonthRecordModel;

public class CommissionRecordAdapter extends CommonAdapter<CommissionMonthRecordModel.ListBean> {
    private SimpleDateFormat dateFormat;

    public CommissionRecordAdapter() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_commission;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommissionMonthRecordModel.ListBean item, int position) {
        // createAt is in seconds, so it is scaled to milliseconds; for example, 1500000000 becomes
        // 1500000000000.
        holder.setText(R.id.tv_send_time, formatDate(item.getCreateAt() * 1000L));
        holder.setText(R.id.tv_order_number, "关联订单号：" + (item.getSn() == 0 ? item.getBusinessOrderNo() : item.getSn()));
        holder.setText(R.id.tv_commission_count, String.format("+%s", item.getCommission()));
        holder.getView(R.id.tv_nav_to_right).setVisibility(item.getSn() == 0 ? View.GONE : View.VISIBLE);
        if (item.getSn() == 0) {
            // The listener is cleared here because row views are reused; without this, a row could
            // keep a listener from an earlier record and stay clickable.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
        }
    }

    private String formatDate(long mills) {
        return dateFormat.format(mills);
    }
}
