package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel;

/**
 * Callbacks a presenter uses to push loaded personal card data into the screen.
 */
public interface PersonalCardView2
{
    //个人名片详情
    void showCardDetail(SalesBizCardDetailModel.ResultBean resultBean);


    void showPortrait(String resultBean);
    void showBgImage(String resultBean);
    void showShareUrl(String shareUrl);

    void showMessage(Object resultBean);
}
