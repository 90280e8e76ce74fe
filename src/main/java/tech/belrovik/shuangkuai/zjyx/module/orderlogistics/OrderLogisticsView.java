/*
 * The contract the logistics presenter uses to push formatted header text, track entries, error
 * messages and loading state to the screen, and to read the order number.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderlogistics;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.OrderLogisticsModel;

public interface OrderLogisticsView extends ResultCallback<OrderLogisticsPresenter> {

	void showProductImage(String productImagePath);

	void showShippingCode(String shippingCode);

	void showLogisticsCompany(String logisticsCompany);

	void showSn(String sn);

	void showSendTime(String sendTime);

	void showTrackInfo(List<OrderLogisticsModel.ResultBean.TrackInfoBean> data);

	void showErrorDialog(String content);

	void hideLoading();

	void showLoading();

	/**
	 * Read once when the presenter starts its request.
	 */
	String getSn();
}
