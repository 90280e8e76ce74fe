/*
 * Handles the result of the presenter's close request and runs the view's refresh indicator while
 * the request is pending. Status 0 shows a toast and reloads the order through onStart. A non-zero
 * status or a failed request shows the same failure text.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class AdminOrderCloseSubscriber extends RxSubscriber<Response<String>> {
	
	final AdminOrderDetailPresenter2 presenter;
	
	AdminOrderCloseSubscriber(AdminOrderDetailPresenter2 adminOrderDetailPresenter, boolean isShowLoading, boolean isSpecial) {
		super(isShowLoading, isSpecial);
		this.presenter = adminOrderDetailPresenter;
	}
	
	@Override
	protected void _onError() {
		presenter.view.showMessage("抱歉，订单关闭失败，请稍后重试。");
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
	protected void _onNext(Response<String> stringResponse) {
		if (stringResponse.getStatus() == 0) {
			// On success this uses a global toast instead of the view's message, then fetches the
			// detail again so the screen shows the order's updated state.
			UIHelper.showToast("订单关闭成功");
			presenter.onStart();
		} else {
			presenter.view.showMessage("抱歉，订单关闭失败，请稍后重试。");
		}
	}
	
}
