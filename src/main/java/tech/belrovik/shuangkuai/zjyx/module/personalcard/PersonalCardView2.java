/*
 * Callbacks for showing a card's detail, QR code, shared image, portrait and preview image in the
 * card view.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel;

public interface PersonalCardView2
{
    //个人名片详情
    void showCardDetail(SalesBizCardDetailModel.ResultBean resultBean);


    void showCardQrCode(String resultBean);
    void shareCardImage(String resultBean);
    void showPortrait(String shareUrl);

    void showPreviewImage(Object resultBean);
}
