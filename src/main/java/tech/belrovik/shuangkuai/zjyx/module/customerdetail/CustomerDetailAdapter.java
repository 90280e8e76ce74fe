/*
 * Binds each customer note, a work-log entry, to item_customer_detail_remark with its text, its
 * creation time and a long-click listener that reports the row's position.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerdetail;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CustomerDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class CustomerDetailAdapter extends CommonAdapter<CustomerDetailModel.WorkLogListBean> {
    @Override
    protected void convert(BaseViewHolder holder, CustomerDetailModel.WorkLogListBean note, int position) {
        holder.setText(R.id.tv_customer_detail_remark, note.getContent());
        // createAt is read as seconds and multiplied by 1000L, e.g. 60 becomes 60000 ms; the long
        // literal keeps the product from overflowing int for values above about 2,147,483.
        holder.setText(R.id.tv_customer_detail_remark_date, CommonsUtils.dateFormat("yyyy-MM-dd HH:mm", note.getCreateAt() * 1000L));
        holder.itemView.setOnLongClickListener(new CustomerItemLongClickListener(this, position));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_customer_detail_remark;
    }
}
