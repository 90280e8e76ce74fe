/*
 * Receives one admin order list reply and routes it by the page it was requested for: page 1
 * replaces the list, and any other page is appended. It also drives the refresh spinner. When
 * hideLoading runs while a next-page request is still marked pending, it ends that load so that
 * scrolling can request the page again.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorder;

import tech.belrovik.shuangkuai.zjyx.model.AdminOrderModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class AdminOrderSubscriber extends RxSubscriber<AdminOrderModel> {

    final AdminOrderPresenterImpl presenter;

    /**
     * The page number sent with the request; it decides between replacing and appending.
     */
    final int page;

    AdminOrderSubscriber(AdminOrderPresenterImpl presenter,boolean isShowLoading,boolean isSpecial,int page){
        super(isShowLoading,isSpecial);
        this.presenter = presenter;
        this.page = page;
    }
    @Override
    protected void _onError() {
        // Only stops the spinner.
        presenter.view.hideRefresh();
    }

    @Override
    protected void _onNext(AdminOrderModel adminOrderModel) {
        // A null model changes nothing here; for a next page, the pending flag is then cleared in
        // hideLoading.
        if(adminOrderModel != null){
            if(page == 1){
                presenter.refreshOrders(adminOrderModel.getPage().getResult());
            }else{
                presenter.appendPage(adminOrderModel.getPage().getResult());
            }
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideRefresh();
        // Every reply ends here; a next page that reached no appendPage still holds the paging flags.
        if (page != 1 && presenter.morePending) {
            presenter.endFailedLoadMore();
        }
    }

    @Override
    protected void showLoading() {
        presenter.view.showRefresh();
    }
}
