/*
 * Loads one partner's detail and spreads it over the view's setters. The constructor hands itself
 * to the view through onResult, each onStart sends a detail request for the view's partner id, and
 * DetailSubscriber calls bindDetail with the result when the response status is 0.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerdetail;

import tech.belrovik.shuangkuai.zjyx.api.partner.Partner;
import tech.belrovik.shuangkuai.zjyx.api.partner.PartnerParams;
import tech.belrovik.shuangkuai.zjyx.model.PartnerDetailModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class PartnerDetailPresenterImpl implements PartnerDetailPresenter {

    PartnerDetailView view;

    public PartnerDetailPresenterImpl(PartnerDetailView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        // The view is passed to RxManager together with the request; DetailSubscriber reports
        // loading and errors back through this presenter's view.
        RxManager.getInstance().subscribe(view, NetManager.create(Partner.class).detail(
                new PartnerParams.Detail(view.getPartnerId())), new DetailSubscriber(this, true, false));
    }

    final void bindDetail(PartnerDetailModel.ResultBean data) {
        // Expects user, dayIncome, weekIncome and monthIncome to be non-null; a null section
        // throws before the later setters run.
        PartnerDetailModel.ResultBean.UserBean userBean = data.getUser();
        //图片地址
        view.showPhotos(userBean.getPhotoUrls());
        view.loadPortrait(userBean.getPortrait());
        view.setUserName(userBean.getName());
        // createAt is in seconds and is converted to milliseconds before being formatted as
        // yyyy-MM-dd.
        view.setRegisterTime("注册时间：" + UIHelper.formatDate("yyyy-MM-dd", data.getUser().getCreateAt() * 1000L));
        //今日数据
        PartnerDetailModel.ResultBean.DayIncomeBean dayIncome = data.getDayIncome();
        view.setDayIncome(String.valueOf(dayIncome.getSumPrice()));
        view.setDayCommission("佣金：" + dayIncome.getSumCommission());
        //本周统计
        PartnerDetailModel.ResultBean.WeekIncomeBean weekIncome = data.getWeekIncome();
        view.setWeekIncome(String.valueOf(weekIncome.getSumPrice()));
        view.setWeekCommission("佣金：" + weekIncome.getSumCommission());
        //本月统计
        PartnerDetailModel.ResultBean.MonthIncomeBean monthIncome = data.getMonthIncome();
        view.setMonthIncome(String.valueOf(monthIncome.getSumPrice()));
        view.setMonthCommission("佣金：" + monthIncome.getSumCommission());
        //订单列表
        view.showOrders(data.getSalesOrderList());
    }


    @Override
    public void onStop() {

    }
}
