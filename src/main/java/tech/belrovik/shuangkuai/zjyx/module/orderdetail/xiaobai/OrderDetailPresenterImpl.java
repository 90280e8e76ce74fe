/*
 * Fills an order detail screen from a loaded detail model and sends order and contact requests on
 * behalf of the view it is given. The constructor registers itself with the view through onResult,
 * and onStart fetches the detail for the view's order number through RxManager. bindDetail writes
 * a loaded model into the view's widgets, and bindPhotos adds the identity and bank card photos.
 * reSubmitOrder and loadContacts send further requests, and each subscriber built here is handed
 * this presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.contact.Contact;
import tech.belrovik.shuangkuai.zjyx.api.contact.ContactParams;
import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderStatus;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class OrderDetailPresenterImpl implements DetailPresenter {

	/**
	 * Package-private, so classes in this package that are handed the presenter can reach the view
	 * directly.
	 */
	final DetailView view;

	public OrderDetailPresenterImpl(DetailView view) {
		this.view = view;
		// Registers this presenter with the view during construction, so the view must already
		// exist and be ready to accept it.
		this.view.onResult(this);
	}

	/**
	 * Sends a resubmit request for the given order number and routes the response to an
	 * ActionSubscriber built with this presenter.
	 */
	public void reSubmitOrder(String orderSn) {
		RxManager.getInstance().subscribe(view,
				NetManager.create(Order.class).reSubmit(new OrderParams.Detail(orderSn)),
				new ActionSubscriber(this, true, false));
	}

	/**
	 * Nothing is cancelled or released here.
	 */
	@Override
	public void onStop() {

	}

	/**
	 * The order number is read from the view when this runs, so the view must already hold it.
	 */
	@Override public void onStart() {
		RxManager.getInstance()
				.subscribe(view, NetManager.create(Order.class)
								.detail(new OrderParams.Detail(view.getOrderSn())),
						new DetailSubscriber(this, true, false));
	}

	/**
	 * The products list must hold at least one entry, because get(0) throws on an empty list. The
	 * first product supplies the icon, name, SKU and price, and a second product, if present,
	 * supplies the barcode.
	 */
	void bindDetail(OrderDetailModel entity) {
		OrderDetailModel.ResultBean result = entity.getResult();
		view.getDeliveryView().setText(String.format(UIHelper.getString(2131689947), result.getCompanyName()));

		OrderDetailModel.ResultBean.ProductsBean bean = result.getProducts().get(0);
		ImageLoader.load(view.getStatusIcon().getContext(), bean.getImagePath(), view.getStatusIcon());
		view.getStatusView().setText(bean.getProductName());

		if (!TextUtils.isEmpty(bean.getSku())) {
			view.getStaffPhoneView().setText(bean.getSku());
		}
		view.getCodeView().setText(String.format(UIHelper.getString(2131689731), bean.getFinalPrice()));
		// With exactly one product, the send-time view is not written and keeps whatever text it
		// already had.
		if (result.getProducts().size() > 1) {
			OrderDetailModel.ResultBean.ProductsBean bean1 = result.getProducts().get(1);
			view.getSendTimeView().setText(String.format("已选号码：%s", bean1.getBarCode()));
		}
		view.getStaffNameView().setText(String.format(UIHelper.getString(2131689732),
				result.getPayMoney()));

		view.getButton().setOnClickListener(new SourceCompanyClickListener(this, result));
		view.getReceiverView().setText(String.format(UIHelper.getString(2131689950), result.getSn()));
		view.getPayView().setText(String.format(UIHelper.getString(2131689931),
				UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", result.getCreateAt() * 1000L)));

		String channel = result.getChannel();
		if (TextUtils.isEmpty(channel)) {
			view.getOrderTypeView().setVisibility(View.GONE);
		} else {
			view.getOrderTypeView().setVisibility(View.VISIBLE);
			// Channels beginning with "alipay" or "wx" are replaced by a fixed label, and any
			// other channel is shown unchanged.
			if (channel.startsWith("alipay")) {
				channel = "支付宝";
			} else if (channel.startsWith("wx")) {
				channel = "微信";
			}
			view.getOrderTypeView().setText(String.format("支付方式：%s", channel));
		}
		// A send time of zero is treated as not yet sent, which hides the line.
		if (result.getSendTime() == 0) {
			view.getPayStatusView().setVisibility(View.GONE);
		} else {
			view.getPayStatusView().setVisibility(View.VISIBLE);
			view.getPayStatusView().setText(String.format(UIHelper.getString(2131689948),
					UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", result.getSendTime() * 1000L)));
		}

		view.getCountView().setText(String.format("实付金额：%s", UIHelper.formatPrice(result.getPayMoney())));

		if (!TextUtils.isEmpty(result.getLogisticsComp())) {
			view.getCompanyView().setVisibility(View.VISIBLE);
			view.getCompanyView().setText(String.format("物流公司：%s", result.getLogisticsComp()));
		} else {
			view.getCompanyView().setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(result.getShippingCode())) {
			view.getStatusMessageView().setVisibility(View.VISIBLE);
			view.getStatusMessageView().setText(String.format("物流单号：%s", result.getShippingCode()));
		} else {
			view.getStatusMessageView().setVisibility(View.GONE);
		}

		String statusStr = "";
		// Statuses 0, 2, 3, 5 and 6 get local labels, and every other value falls back to
		// OrderStatus.parse.
		switch (result.getStatus()) {
			case 2:
				statusStr = "已受理";
				break;
			case 0:
				statusStr = "待付款";
				break;
			case 3:
				statusStr = "已开通";
				break;
			case 5:
				statusStr = "退款中";
				break;
			case 6:
				statusStr = "已退款";
				break;
			default:
				statusStr = OrderStatus.parse(result.getStatus()).getDesc();
				break;
		}
		view.getAddressView().setText(String.format(UIHelper.getString(2131689951), statusStr));
		List<ParamModel> customParams = result.getCustomParams();
		if (customParams != null && customParams.size() > 0) {
			// Each recognised parameter code writes to a fixed view, and unknown codes are
			// ignored. If a code appears twice, the later value overwrites the earlier.
			for (ParamModel model : customParams) {
				if (TextUtils.equals("minExpense", model.getParamCode())) {
					//最低消费
					view.getCompanyNameView().setText(String.format("最低消费：%s", model.getParamValue()));
				} else if (TextUtils.equals("prestoreAmount", model.getParamCode())) {
					//预存话费
					view.getCreateTimeView().setText(String.format("预存话费：%s", model.getParamValue()));
				} else if (TextUtils.equals("IDCard", model.getParamCode())) {
					//身份证
					view.getPayTypeView().setText(String.format("身份证号码：%s", model.getParamValue()));
				} else if (TextUtils.equals("name", model.getParamCode())) {
					//真实姓名
					view.getRemarkView().setText(String.format("真实姓名：%s", model.getParamValue()));
				}
			}
		}
		view.getPriceView().setText(String.format("联系电话：%s", result.getBuyerPhone()));
		bindPhotos(result);
		// The button bar, and the click listener on the total view, apply only to orders in the
		// SENDED status.
		if (OrderStatus.SENDED.getStatus() == result.getStatus()) {
			view.getButtonBar().setVisibility(View.VISIBLE);
			view.getTotalView().setOnClickListener(new OrderClickListener(this, result));
		} else {
			view.getButtonBar().setVisibility(View.GONE);
		}
	}

	/**
	 * Photos are added in a fixed order: face, back, hand-held, bank card, with ids 0 to 3. Empty
	 * URLs are skipped without renumbering, so only a back and a bank card give ids 1 and 3. If
	 * extraInfo is null or no URL is set, setPhotos is not called.
	 */
	private void bindPhotos(OrderDetailModel.ResultBean orderDetail) {
		OrderDetailModel.ResultBean.ExtraInfoBean extraInfo = orderDetail.getExtraInfo();
		if (extraInfo != null) {
			List<AdminOrderPhotoModel> adminOrderPhotoModels = new ArrayList<>();
			String idenPhotoHandUrl = extraInfo.getIdenPhotoHandUrl();
			String idenPhotoFaceUrl = extraInfo.getIdenPhotoFaceUrl();
			String idenPhotoBackUrl = extraInfo.getIdenPhotoBackUrl();
			String bankcardPhotoUrl = extraInfo.getBankcardPhotoUrl();
			if (!TextUtils.isEmpty(idenPhotoFaceUrl)) {
				AdminOrderPhotoModel adminOrderPhotoModel = new AdminOrderPhotoModel();
				adminOrderPhotoModel.setId(0);
				adminOrderPhotoModel.setUrl(idenPhotoFaceUrl);
				adminOrderPhotoModel.setName("正面");
				adminOrderPhotoModels.add(adminOrderPhotoModel);
			}
			if (!TextUtils.isEmpty(idenPhotoBackUrl)) {
				AdminOrderPhotoModel adminOrderPhotoModel = new AdminOrderPhotoModel();
				adminOrderPhotoModel.setId(1);
				adminOrderPhotoModel.setUrl(idenPhotoBackUrl);
				adminOrderPhotoModel.setName("背面");
				adminOrderPhotoModels.add(adminOrderPhotoModel);
			}
			if (!TextUtils.isEmpty(idenPhotoHandUrl)) {
				AdminOrderPhotoModel adminOrderPhotoModel = new AdminOrderPhotoModel();
				adminOrderPhotoModel.setId(2);
				adminOrderPhotoModel.setUrl(idenPhotoHandUrl);
				adminOrderPhotoModel.setName("免冠");
				adminOrderPhotoModels.add(adminOrderPhotoModel);
			}

			if (!TextUtils.isEmpty(bankcardPhotoUrl)) {
				AdminOrderPhotoModel adminOrderPhotoModel = new AdminOrderPhotoModel();
				adminOrderPhotoModel.setId(3);
				adminOrderPhotoModel.setUrl(bankcardPhotoUrl);
				adminOrderPhotoModel.setName("银行卡");
				adminOrderPhotoModels.add(adminOrderPhotoModel);
			}
			if (adminOrderPhotoModels.size() > 0) {
				view.setPhotos(adminOrderPhotoModels);
			}
		}

	}

	/**
	 * Requests the contact list for the given company id and routes it to a ContactSubscriber
	 * holding this presenter.
	 */
	public void loadContacts(String companyId) {
		RxManager.getInstance()
				.subscribe(view, NetManager.create(Contact.class)
						.list(ContactParams.Companion.setCompanyId(companyId)), new ContactSubscriber(this, true, false));
	}

}
