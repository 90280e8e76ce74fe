/*
 * Handles the reply to an audit sent by updateFlowStatus. Status 0 shows a success message and
 * reloads the order through presenter.onStart, so the buttons are rebuilt for the new flow status.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class AdminOrderAuditSubscriber extends RxSubscriber<Response<String>> {
	
	final AdminOrderDetailPresenter2 presenter;
	
	AdminOrderAuditSubscriber(AdminOrderDetailPresenter2 presenter, boolean isShowLoading, boolean isSpecial) {
		super(isShowLoading, isSpecial);
		this.presenter = presenter;
	}
	
	@Override
	protected void _onError() {
		presenter.view.showMessage("操作失败");
	}
	
	@Override
	protected void _onNext(Response<String> stringResponse) {
		if (stringResponse.getStatus() == 0) {
			presenter.view.showMessage("操作成功");
			presenter.onStart();
		} else {
			// A non-zero status goes through _onError, so a rejected audit and a failed request
			// show the same message.
			_onError();
		}
	}
	
}
