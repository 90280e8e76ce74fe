/*
 * Binds one group-buy product row: image, name, group size, price, expected commission and a
 * status label. A click on the row opens the product's detail page through CommonsUtils.toWeb.
 */
package tech.belrovik.shuangkuai.zjyx.module.groupbuy;

import android.view.View;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.GroupbuyModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 多人拼团 - 商品
 */
public class GroupBuyProductAdapter extends CommonAdapter<GroupbuyModel.ResultBean.GroupbuyDetailListBean> {


    @Override
    protected int getItemLayout() {
        return R.layout.item_groupbuy_product;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GroupbuyModel.ResultBean.GroupbuyDetailListBean bean, int position) {
        // Group size is shown as the minimum member count followed by 人团, so 3 gives 3人团. A space
        // is appended to the final price before it is formatted into the price string resource.
        holder
                .loadImage(R.id.iv_img, bean.getAdImage())
                .setText(R.id.tv_name, bean.getProductName())
                .setText(R.id.tv_group_size, bean.getMinLimitNum() + "人团")
                .setText(R.id.tv_price, String.format(UIHelper.getString(R.string.item_cloud_group_price), (bean.getFinalPrice() + " ")))
                .setText(R.id.tv_income, String.format(UIHelper.getString(R.string.item_cloud_predict_income), bean.getCommission()))
        ;

        // Passes true to UIHelper.rvGone for status 1 or 2, and false for any other status.
        UIHelper.rvGone(holder.itemView, (bean.getGroupbuyStatus() == 1 || bean.getGroupbuyStatus() == 2));

        TextView tvStatus = holder.getView(R.id.tv_status);
        // Status 1 shows 去参团 and status 2 shows 已售罄; other values set no text here.
        switch (bean.getGroupbuyStatus()) {
            case 1:
                tvStatus.setText("去参团");
                break;
            case 2:
                tvStatus.setText("已售罄");
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail URL is built from the product id, company id and class model, with
                // &mobile=1 appended.
                CommonsUtils.toWeb(mContext,
                        HtmlUrlUtils.getURL_Promotion_GroupBuying_Detail_For_ClassMode(
                                bean.getId(),
                                bean.getCompanyId(),
                                bean.getClassModel())
                                + "&mobile=1");
            }
        });
    }

}
