/*
 * Receives the logistics response for OrderLogisticsPresenterImpl. A status of 0 passes the result
 * to bindLogistics, and any other status shows the same error dialog as a failed request. The
 * loading indicator is shown and hidden through the presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderlogistics;

import tech.belrovik.shuangkuai.zjyx.model.OrderLogisticsModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class LogisticsSubscriber extends RxSubscriber<OrderLogisticsModel> {

	final OrderLogisticsPresenterImpl presenter;

	LogisticsSubscriber(OrderLogisticsPresenterImpl presenter, boolean isShowLoading,
			boolean isSpecial) {
		super(isShowLoading, isSpecial);
		this.presenter = presenter;
	}

	@Override protected void _onError() {
		presenter.view.showErrorDialog("抱歉，物流信息获取失败，请稍后重试。");
	}

	/**
	 * A non-zero status is routed to _onError, so the user sees one message whether the request
	 * failed or the server rejected it.
	 */
	@Override protected void _onNext(OrderLogisticsModel entity) {
		int status = entity.getStatus();
		if (status == 0) {
			presenter.bindLogistics(entity.getResult());
		} else {
			_onError();
		}
	}

	@Override protected void hideLoading() {
		presenter.view.hideLoading();
	}

	@Override protected void showLoading() {
		presenter.view.showLoading();
	}
}
