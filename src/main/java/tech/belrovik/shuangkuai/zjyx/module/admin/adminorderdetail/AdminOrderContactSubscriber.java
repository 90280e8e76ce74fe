/*
 * Loads the supplier contact for contactSupplier and passes it to view.showContact, running the
 * refresh indicator during the request.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import tech.belrovik.shuangkuai.zjyx.model.ContactModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class AdminOrderContactSubscriber extends RxSubscriber<Response<ContactModel>> {
	
	final AdminOrderDetailPresenter2 presenter;
	
	AdminOrderContactSubscriber(AdminOrderDetailPresenter2 adminOrderDetailPresenter2, boolean isShowLoading, boolean isSpecial) {
		super(isShowLoading, isSpecial);
		this.presenter = adminOrderDetailPresenter2;
	}
	
	@Override
	protected void _onError() {
		// A failed request only stops the refresh indicator and shows no message.
		presenter.view.stopRefresh();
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
	protected void _onNext(Response<ContactModel> contactModelResponse) {
		// Only a null response is skipped. The status is not checked, so whatever getResult
		// returns goes to showContact.
		if (contactModelResponse != null) {
			presenter.view.showContact(contactModelResponse.getResult());
		}
	}
	
}
