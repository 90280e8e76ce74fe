/*
 * List adapter for company rows. Each row shows the company name and a select button, and a click
 * on that button reaches the registered OnSelectListener with the row position.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.admincompany;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CompanyModel;

public class AdminCompanyAdapter extends CommonAdapter<CompanyModel.CompanysBean> {

    /**
     * Left package-visible so CompanyAdapterClickListener can read it when a click happens; while
     * it is null, select clicks do nothing.
     */
    OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyModel.CompanysBean model, int position) {
        holder.setText(R.id.tv_name, model.getCompanyName());
        // A new listener is made on each bind and captures that bind's position, so a reused row
        // reports its current position.
        holder.setOnClickListener(R.id.tv_select, new CompanyAdapterClickListener(this, position));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_company;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

}
