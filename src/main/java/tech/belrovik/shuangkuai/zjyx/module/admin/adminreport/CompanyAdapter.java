/*
 * Binds each child company to a list row showing its name and its order count. Row clicks are not
 * handled here; the fragment attaches CompanyItemClickListener, which looks items up by position
 * in this adapter's data.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CompanyModel;

public class CompanyAdapter extends CommonAdapter<CompanyModel.CompanysBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_company;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyModel.CompanysBean item, int position) {
        helper.setText(R.id.item_companyname, item.getCompanyName())
                .setText(R.id.item_order_sum, String.valueOf(item.getOrders()));
    }
}
