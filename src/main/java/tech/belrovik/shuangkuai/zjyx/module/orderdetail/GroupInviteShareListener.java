/*
 * Click listener that shares a group-buy invitation link through ShareUtil, reading the fragment's
 * orderDetail, activity and leaderName when clicked. The title and image come from the order's
 * first product, which therefore must exist. The invitation comes from the fragment's leader name.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.model.GroupBuyExtraModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

class GroupInviteShareListener implements View.OnClickListener {
    private final OrderDetailFragment fragment;
    private final int position;
    private final GroupBuyExtraModel.ResultBean bean;

    GroupInviteShareListener(OrderDetailFragment fragment, int position, GroupBuyExtraModel.ResultBean resultBean) {
        this.fragment = fragment;
        this.position = position;
        this.bean = resultBean;
    }

    @Override
    public void onClick(View view) {
        // The position given at construction is what appears as the remaining slot count in the
        // title. The bean contributes gid and teamId to the URL, and the order contributes class
        // model, company id and user id.
        OrderDetailModel.ResultBean.ProductsBean productsBean = fragment.orderDetail.getProducts().get(0);
        ShareUtil.Companion.getInstance()
                .shareMain(fragment.activity, ShareUtil.Companion.getTYPE_WEB(), String
                                .format("【剩余%s个名额】%s", position, productsBean.getProductName()),
                        String.format("%s邀你一起来拼团，享更多优惠", fragment.leaderName),
                        HtmlUrlUtils
                                .getURL_GroupBuy_Invitation(fragment.orderDetail.getClassModel(), bean.getGid(),
                                        fragment.orderDetail.getCompanyId(), fragment.orderDetail.getUserId(),
                                        String.valueOf(bean.getTeamId())), productsBean.getImagePath(), null, null);
    }
}
