/*
 * Click listener that shares a group-buy invitation as a web link through ShareUtil. It reads the
 * fragment's orderDetail, activity and leaderName at click time, so these must be set before a
 * click. The first product of the order supplies the name and image, so the product list must not
 * be empty.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.model.GroupBuyExtraModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

class GroupInviteShareHandler implements View.OnClickListener {
    private final OrderDetailFragment fragment;
    private final int position;
    private final GroupBuyExtraModel.ResultBean bean;

    GroupInviteShareHandler(OrderDetailFragment fragment, int position, GroupBuyExtraModel.ResultBean bean) {
        this.fragment = fragment;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The stored position fills the title's remaining-slot count. The link is built from the
        // order's class model, company id and user id, plus the bean's gid and team id.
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
