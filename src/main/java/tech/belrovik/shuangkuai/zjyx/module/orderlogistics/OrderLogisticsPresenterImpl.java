/*
 * Requests tracking data for the view's order number and turns the result into header text and a
 * sorted track list for the view. LogisticsSubscriber calls bindLogistics on success, and
 * TrackTimeComparator reads dateFormat while sorting.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderlogistics;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.OrderLogisticsModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class OrderLogisticsPresenterImpl implements OrderLogisticsPresenter {

	OrderLogisticsView view;
	/**
	 * Shared with TrackTimeComparator to parse track times, so those strings must match this
	 * pattern.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	public OrderLogisticsPresenterImpl(OrderLogisticsView view) {
		this.view = view;
		this.view.onResult(this);
	}

	/**
	 * Only hides the loading dialog, and the request itself is not cancelled here.
	 */
	@Override public void onStop() {
		view.hideLoading();
	}

	@Override public void onStart() {
		String sn = view.getSn();
		RxManager.getInstance()
				.subscribe(view, NetManager.create(Order.class).track(OrderParams.Companion.createId(sn)),
						new LogisticsSubscriber(this, true, false));
	}

	final void bindLogistics(OrderLogisticsModel.ResultBean result) {
		OrderLogisticsModel.ResultBean.LogisticsInfoBean logisticsInfo = result.getLogistics_info();
		String logisticsComp = logisticsInfo.getLogisticsComp();
		// The literal "null(null)" from the server is shown as an empty company name.
		if ("null(null)".equals(logisticsComp)) {
			logisticsComp = "";
		}
		view.showLogisticsCompany(String.format(UIHelper.getString(2131689953),
				logisticsComp));
		String shippingCode = logisticsInfo.getShippingCode();
		if (shippingCode == null) {
			shippingCode = "";
		}
		view.showShippingCode(String.format(UIHelper.getString(2131689955), shippingCode));
		view.showSn(String.format(UIHelper.getString(2131689956), logisticsInfo.getSn()));
		// Seconds become milliseconds. A value of zero shows the current time instead.
		long sendTime = logisticsInfo.getSendTime() * 1000L;
		view.showSendTime(
				String.format(UIHelper.getString(2131689954),
						CommonsUtils.dateFormat("yyyy-MM-dd HH:mm:ss",
								sendTime == 0 ? System.currentTimeMillis() : sendTime)));
		view.showProductImage(logisticsInfo.getProductImagePath());

		List<OrderLogisticsModel.ResultBean.TrackInfoBean> trackInfo = result.getTrack_info();
		// An empty track list gets one placeholder entry at the send time, or the current time. It
		// is added to the model's own list, so that list must accept additions.
		if (trackInfo.isEmpty()) {
			OrderLogisticsModel.ResultBean.TrackInfoBean p = new OrderLogisticsModel.ResultBean.TrackInfoBean();
			p.setContext("暂无物流记录");
			p.setTime(CommonsUtils.dateFormat("yyyy-MM-dd HH:mm:ss",
					sendTime == 0 ? System.currentTimeMillis() : sendTime));
			trackInfo.add(p);
		} else {
			// Sorted newest first, so the adapter's first row is the latest event.
			Collections.sort(trackInfo, new TrackTimeComparator(this));
		}
		view.showTrackInfo(trackInfo);
	}

}
