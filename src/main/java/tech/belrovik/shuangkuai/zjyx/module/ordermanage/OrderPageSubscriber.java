package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import tech.belrovik.shuangkuai.zjyx.model.OrderModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

/**
 * Delivers one order-list reply to OrderManagePresenter2 and drives the view's loading indicator.
 * loadMode carries the requested page number, so 1 replaces the list through showFirstPage and any
 * other value appends through appendPage.
 */
class OrderPageSubscriber extends RxSubscriber<OrderModel> {
    final OrderManagePresenter2 presenter;
    final int loadMode;

    OrderPageSubscriber(OrderManagePresenter2 presenter, boolean isShowLoading, boolean isSpecial, int loadMode) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
        this.loadMode = loadMode;
    }

    @Override
    protected void _onNext(OrderModel orderModel) {
        if (loadMode == 1) {
            presenter.showFirstPage(orderModel);
        } else {
            presenter.appendPage(orderModel);
        }
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void hideLoading() {
        // Page-1 replies never reach appendPage from here, since loadMode 1 is excluded below.
        presenter.view.hideLoading();
        // Every reply ends here; a next page that failed is ended as an empty one, so paging goes on.
        if (loadMode != 1 && presenter.morePending) {
            presenter.appendPage(null);
        }
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
