/*
 * Lists what PartnerDetailPresenterImpl calls on the detail screen: text setters for each figure,
 * the portrait, photo and order data, loading and error display, and the partner id used for the
 * request.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerdetail;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.PartnerDetailModel;

/**
 * 兼职销售个人详情页view
 */
public interface PartnerDetailView extends ResultCallback<PartnerDetailPresenter> {

    void showOrders(List<PartnerDetailModel.ResultBean.SalesOrderListBean> orders);

    void setWeekCommission(String data);

    void setMonthCommission(String data);

    void setDayCommission(String data);

    void showError(String message);

    void loadPortrait(String imageUrl);

    void hideLoading();

    void showLoading();

    void setUserName(String userName);

    void setMonthIncome(String totalIncome);

    void showPhotos(List<String> photoUrls);

    void setWeekIncome(String weekIncome);

    void setRegisterTime(String time);

    /**
     * Supplies the id sent in each detail request.
     */
    String getPartnerId();

    void setDayIncome(String dayIncome);
}
