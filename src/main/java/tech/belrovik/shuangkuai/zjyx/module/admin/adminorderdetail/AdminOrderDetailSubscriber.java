/*
 * Receives the detail requested by onStart and passes a successful result to showDetail, running
 * the view's refresh indicator while the request is pending.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class AdminOrderDetailSubscriber extends RxSubscriber<OrderDetailModel> {
	
	final AdminOrderDetailPresenter2 presenter;
	
	AdminOrderDetailSubscriber(AdminOrderDetailPresenter2 presenter, boolean isShowLoading, boolean isSpecial) {
		super(isShowLoading, isSpecial);
		this.presenter = presenter;
	}
	
	@Override
	protected void _onError() {
		showError();
	}
	
	@Override
	protected void hideLoading() {
		presenter.view.stopRefresh();
	}
	
	@Override
	protected void showLoading() {
		presenter.view.startRefresh();
	}
	
	@Override
	protected void _onNext(OrderDetailModel orderDetailModel) {
		// Only status 0 updates the screen. Any other status, like a failed request, shows the
		// fetch-failure message and leaves the stored detail unchanged.
		if (orderDetailModel.getStatus() == 0) {
			presenter.showDetail(orderDetailModel.getResult());
		} else {
			showError();
		}
	}
	
	private void showError() {
		presenter.view.showMessage("抱歉，订单详情获取失败，请稍后重试。");
	}
	
}
