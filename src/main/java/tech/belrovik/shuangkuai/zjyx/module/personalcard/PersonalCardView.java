/*
 * View contract for the card screen. It covers the loading indicator, ads, the card detail and a
 * picked card, and ResultCallback ties it to PersonalCardPresenter2.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.AdModel;
import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardPickModel;

public interface PersonalCardView extends ResultCallback<PersonalCardPresenter2> {
  void showLoading();

  void hideLoading();

  void showAds(List<AdModel> modelList);

  void showCardDetail(SalesBizCardDetailModel.ResultBean cardDetail);

  void showPickedCard(SalesBizCardPickModel.ResultBean detailModel);
}
