/*
 * Binds each sales order row of the partner detail list with its creation time, order number and
 * commission.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerdetail;

import java.text.SimpleDateFormat;
import java.util.Locale;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.PartnerDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 兼职销售个人详情页adapter
 */
public class PartnerDetailAdapter extends CommonAdapter<PartnerDetailModel.ResultBean.SalesOrderListBean> {

    /**
     * Formats in the device's default locale and time zone; one instance is shared by all rows of
     * this adapter.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Override
    protected void convert(BaseViewHolder holder, PartnerDetailModel.ResultBean.SalesOrderListBean item,
                           int position) {
        // createAt is in seconds; multiplying by 1000L gives milliseconds as a long, so a value of
        // 1 becomes 1000. The commission is passed as a string into the commission_format
        // resource.
        holder
                .setText(R.id.tv_time, formatTime(item.getCreateAt() * 1000L))
                .setText(R.id.tv_order_code, "关联订单：" + item.getSn())
                .setText(R.id.tv_commission, String.format(UIHelper.getString(R.string.commission_format),
                        String.valueOf(item.getSumCommission())));
    }

    private String formatTime(long time) {
        return dateFormat.format(time);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_partner_order;
    }
}
