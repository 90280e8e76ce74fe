/*
 * Reports the outcome of an edit sent through modifyOrder and runs the view's refresh indicator
 * while the request is pending.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

/**
 * Shared by every edit made through modifyOrder. A non-zero status goes through _onError, so
 * there is one failure message.
 */
class AdminOrderModifySubscriber extends RxSubscriber<Response<String>> {
	
	final AdminOrderDetailPresenter2 presenter;
	
	AdminOrderModifySubscriber(AdminOrderDetailPresenter2 presenter, boolean isShowLoading, boolean isSpecial) {
		super(isShowLoading, isSpecial);
		this.presenter = presenter;
	}
	
	@Override
	protected void _onError() {
		presenter.view.showMessage("资料修改失败");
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
		// On status 0 the order is fetched again through onStart, so both the stored detail and
		// the screen reflect the saved edit.
		if (stringResponse.getStatus() == 0) {
			presenter.view.showMessage("资料修改成功");
			presenter.onStart();
		} else {
			_onError();
		}
	}
	
}
