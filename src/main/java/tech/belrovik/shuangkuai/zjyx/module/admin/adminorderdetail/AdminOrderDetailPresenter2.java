/*
 * Fetches one order, fills the admin order detail view with it, and sends the edit, close, audit
 * and supplier-contact requests the screen offers. onStart starts the fetch, and
 * AdminOrderDetailSubscriber passes a successful result to showDetail, which stores it in detail
 * and sets the labels, photos and buttons. Every other action reads that stored detail, so it
 * needs a successful load first. On success, the close, modify and audit subscribers call onStart
 * again, so each change ends in a full reload and redraw.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import android.text.TextUtils;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.contact.Contact;
import tech.belrovik.shuangkuai.zjyx.api.contact.ContactParams;
import tech.belrovik.shuangkuai.zjyx.api.order.FlowStatus;
import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.AssureType;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.InvoiceType;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderStatus;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

@SuppressWarnings("unchecked")
public class AdminOrderDetailPresenter2 implements AdminOrderDetailPresenter {

	/**
	 * Server times are in seconds and are multiplied by 1000 before they reach this format.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	/**
	 * Holds the last order passed to showDetail. It is null until the first successful fetch and
	 * is replaced on each reload.
	 */
	private OrderDetailModel.ResultBean detail;

	AdminOrderDetailView view;

	/**
	 * The presenter registers itself with the view through onResult as soon as it is built, before
	 * any data is loaded.
	 */
	public AdminOrderDetailPresenter2(AdminOrderDetailView view) {
		this.view = view;
		view.onResult(this);
	}

	@SuppressWarnings("all")
	@Override
	public void onStart() {
		RxManager.getInstance().subscribe(view,
				NetManager.create(Order.class).detail(new OrderParams.Detail(view.getOrderSn())),
				new AdminOrderDetailSubscriber(this, true, false));
	}

	/**
	 * Fills the view in this order: text labels, identity section, invoice, guarantee and status
	 * labels, pay and ship times, products, and then the action buttons.
	 */
	void showDetail(OrderDetailModel.ResultBean detail) {
		this.detail = detail;
		view.setOrderDetail(detail);
		view.getNameView().setText(String.format(UIHelper.getString(2131689926), detail.getBuyerName()));
		view.getPhoneView().setText(String.format(UIHelper.getString(2131689945), detail.getBuyerPhone()));
		view.getAddressView().setText(String.format(UIHelper.getString(2131689924), detail.getBuyerAddress()));
		view.getShipTimeView().setText(String.format(UIHelper.getString(2131689947), detail.getSourceCompanyName()));
		view.getRemarkView().setText(String.format(UIHelper.getString(2131689950), detail.getSn()));
		view.getOrderNoView().setText(String.format(UIHelper.getString(2131689946), UIHelper.formatPrice(detail.getPayMoney())));
		view.getInvoiceView().setText(String.format(UIHelper.getString(2131689932), UIHelper.formatPrice(detail.getRealPayMoney())));
		view.getTaxNoView().setText(String.format(UIHelper.getString(2131689928), UIHelper.formatPrice(detail.getSumCommission())));
		// The creation time arrives in seconds, so 1 becomes 1000 ms. A value of 0 or less makes
		// formatTime return its fallback text.
		view.getBankView().setText(String.format(UIHelper.getString(2131689931), formatTime(detail.getCreateAt() * 1000L)));
		// The inner-code line is shown only for a non-empty code and is hidden otherwise, so a
		// reload clears a line left from an earlier order.
		if (!TextUtils.isEmpty(detail.getInnerCode())) {
			view.getTotalView().setVisibility(View.VISIBLE);
			view.getTotalView().setText(String.format(UIHelper.getString(2131689933), detail.getInnerCode()));
		} else {
			view.getTotalView().setVisibility(View.GONE);
		}

		OrderDetailModel.ResultBean.ExtraInfoBean extraInfoBean = detail.getExtraInfo();
		if (extraInfoBean != null) {
			view.showCallButton();
			// Each photo kind keeps a fixed id: face 0, back 1, hand-held 2, bank card 3. If only
			// the back and bank-card URLs exist, the list holds ids 1 and 3 in that order.
			List<AdminOrderPhotoModel> photos = new ArrayList<>();

			String handUrl = extraInfoBean.getIdenPhotoHandUrl();
			String faceUrl = extraInfoBean.getIdenPhotoFaceUrl();
			String backUrl = extraInfoBean.getIdenPhotoBackUrl();
			String bankCardUrl = extraInfoBean.getBankcardPhotoUrl();

			if (!TextUtils.isEmpty(faceUrl)) {
				AdminOrderPhotoModel model = new AdminOrderPhotoModel();
				model.setId(0);
				model.setUrl(faceUrl);
				model.setName("正面");
				photos.add(model);
			}

			if (!TextUtils.isEmpty(backUrl)) {
				AdminOrderPhotoModel model = new AdminOrderPhotoModel();
				model.setId(1);
				model.setUrl(backUrl);
				model.setName("背面");
				photos.add(model);
			}

			if (!TextUtils.isEmpty(handUrl)) {
				AdminOrderPhotoModel model = new AdminOrderPhotoModel();
				model.setId(2);
				model.setUrl(handUrl);
				model.setName("手持");
				photos.add(model);
			}

			if (!TextUtils.isEmpty(bankCardUrl)) {
				AdminOrderPhotoModel model = new AdminOrderPhotoModel();
				model.setId(3);
				model.setUrl(bankCardUrl);
				model.setName("银行卡");
				photos.add(model);
			}

			view.setPhotos(photos);

			String realName = extraInfoBean.getBuyerRealName();
			String idCard = extraInfoBean.getIdCard();
			// With no real name, no ID number and no photo, the call button shown above is hidden
			// again. With photos only, just the name and ID rows are hidden.
			if (TextUtils.isEmpty(realName) && TextUtils.isEmpty(idCard) && photos.isEmpty()) {
				view.hideCallButton();
			} else {
				if (TextUtils.isEmpty(realName) && TextUtils.isEmpty(idCard)) {
					view.hideRealNameAndIdCard();
				} else {
					view.showRealNameAndIdCard();
					if (!TextUtils.isEmpty(realName)) {
						view.setRealNameText(String.format(UIHelper.getString(2131689520), realName));
					}
					if (!TextUtils.isEmpty(idCard)) {
						view.setIdCardText(String.format(UIHelper.getString(2131689519), idCard));
					}
				}
			}
		} else {
			view.hideCallButton();
		}

		// The invoice title line is shown only when the invoice type is not None.
		InvoiceType invoiceType = InvoiceType.parse(detail.getInvoiceType());
		view.getDiscountView().setText(String.format(UIHelper.getString(2131689935), invoiceType.getDesc()));
		if (invoiceType != InvoiceType.None) {
			view.getFreightView().setVisibility(View.VISIBLE);
			view.getFreightView().setText(String.format(UIHelper.getString(2131689936), detail.getInvoiceTitle()));
		} else {
			view.getFreightView().setVisibility(View.GONE);
		}

		AssureType assureType = AssureType.parse(detail.getIsAssure());
		view.getContactView().setText(String.format(UIHelper.getString(2131689925), assureType.getDesc()));

		OrderStatus orderStatus = OrderStatus.parse(detail.getStatus());
		view.getAmountView().setText(String.format(UIHelper.getString(2131689951), orderStatus.getDesc()));

		// A waiting-payment order and the final or refund states put the status text in both
		// labels. Cash-on-delivery ("cod") orders show status text instead of a pay time. A sent
		// order with sendTime 0 or less shows a waiting text. Any other status leaves both labels
		// unchanged.
		switch (orderStatus) {
			case WAIT_PAY:
				setPayTimeText(OrderStatus.WAIT_PAY.getDesc());
				setShipTimeText(OrderStatus.WAIT_PAY.getDesc());
				break;
			case WAIT_SEND:
				if ("cod".equals(detail.getPaySupport())) {
					setPayTimeText(OrderStatus.WAIT_SEND.getDesc());
				} else {
					setPayTimeText(formatTime(detail.getPayTime() * 1000L));
				}
				setShipTimeText(OrderStatus.WAIT_SEND.getDesc());
				break;
			case SENDED:
				if ("cod".equals(detail.getPaySupport())) {
					setPayTimeText(OrderStatus.SENDED.getDesc());
				} else {
					setPayTimeText(formatTime(detail.getPayTime() * 1000L));
				}
				long shippingTime = detail.getSendTime();

				if (shippingTime <= 0) {
					setShipTimeText("等待更新");
				} else {
					setShipTimeText(formatTime(shippingTime * 1000));
				}
				break;
			case FINISHED:
			case CLOSED:
			case REFUNDING:
			case REFUNDED:
			case LOCKING:
				setPayTimeText(orderStatus.getDesc());
				setShipTimeText(orderStatus.getDesc());
				break;
			default:
				break;
		}

		view.setProducts(detail.getProducts());

		view.getPayTimeView().setText(String.format(UIHelper.getString(2131689930), detail.getSumAmount()));
		// payMoney passes through Double first, so 12 is formatted from "12.0".
		view.getPriceView().setText(UIHelper.formatPrice(Double.valueOf(detail.getPayMoney()).toString()));

		int status = detail.getStatus();
		// The close button appears only for status 0. All four action buttons are hidden first, so
		// a reload never leaves a button from the previous state.
		view.getCloseButton().setVisibility(status == 0 ? View.VISIBLE : View.GONE);
		view.hideSubmitButton();
		view.hideModifyButton();
		view.hideFailButton();
		view.hidePassButton();
		// For orders that need ID info and have a non-zero flow status, the owning company gets
		// submit and modify while the order waits for submission or has failed. Any other company
		// gets pass and fail while the order waits for a check. All remaining orders get only
		// modify, and only at status 0.
		if (needsIdInfo() && detail.getFlowStatus() != 0) {
			String myCompanyId = SKApplication.getUserModel().getUser().getCompanyId();
			String otherCompanyId = detail.getCompanyId();

			FlowStatus flowStatus = FlowStatus.Companion.parse(detail.getFlowStatus());
			switch (flowStatus) {
				case WAIT_SUBMIT:
				case FAIL:
					if (myCompanyId.equals(otherCompanyId)) {

						view.showSubmitButton();
						view.showModifyButton();
					}
					break;
				case WAIT_CHECK:
					if (!myCompanyId.equals(otherCompanyId)) {
						view.showFailButton();
						view.showPassButton();
					}
					break;
				default:
					break;
			}
		} else {
			if (status == 0) {
				view.showModifyButton();
			}
		}
	}

	@Override
	public boolean needsIdInfo() {
		String classModel = detail.getClassModel();
		return classModel.startsWith("dianxin");
	}

	/**
	 * Writes into the company view and the create-time view, each through its own format string.
	 */
	private void setPayTimeText(String text) {
		view.getCompanyView().setText(String.format(UIHelper.getString(2131689937), text));
	}

	private void setShipTimeText(String text) {
		view.getCreateTimeView().setText(String.format(UIHelper.getString(2131689948), text));
	}

	@Override
	public void contactSupplier() {
		// Requests the contacts of the order's source company. AdminOrderContactSubscriber passes
		// the result to the view.
		RxManager.getInstance().subscribe(view,
				NetManager.create(Contact.class).list(ContactParams.Companion.setCompanyId(detail .getSourceCompanyId())),
				new AdminOrderContactSubscriber(this, true, false));
	}

	/**
	 * Each save method builds a modify request keyed by the loaded order's id and sends it through
	 * modifyOrder.
	 */
	@Override
	public void saveReceiptInfo(String name, String phone, String address) {
		modifyOrder(OrderParams.Companion.createModifyBuyerInfo(detail.getId(), name, phone, address));
	}

	@Override
	public void saveInvoice(int type, String invoice) {
		modifyOrder(OrderParams.Companion.createModifyInvoiceInfo(detail.getId(), type, invoice));
	}

	@Override
	public int getInvoiceType() {
		return detail.getInvoiceType();
	}

	@Override
	public String getInvoiceTitle() {
		return detail.getInvoiceTitle();
	}

	/**
	 * Takes milliseconds. Zero or a negative value returns a fixed error text, so 0 never appears
	 * as the epoch date.
	 */
	private String formatTime(long time) {
		if (time <= 0) {
			return "订单异常";
		}
		return dateFormat.format(time);
	}

	@Override
	public void openProduct(String url) {
		// Seckill and event orders open a web page with "&mobile=true" appended. The default
		// label, although it is listed first, matches only the other types, which open the product
		// screen with the order's company id and class model.
		OrderParams.OrderType type = OrderParams.OrderType.Companion.parse(detail.getType());
		switch (type) {
			default:
				CommonsUtils.toProduct(view.getFragment().getActivity(), url, detail.getCompanyId(), false, detail.getClassModel());
				break;
			case SECKILL:
				CommonsUtils.toWeb(view.getFragment().getActivity(), HtmlUrlUtils.getURL_Promotion_Seckill_Product_Detail(url, detail.getCompanyId(), detail.getClassModel()) + "&mobile=true", false);
				break;
			case EVENT:
				CommonsUtils.toWeb(view.getFragment().getActivity(), HtmlUrlUtils.getURL_Promotion_EventsInvitation_Detail(url) + "&mobile=true", false);
				break;
		}
	}

	@Override
	public void close() {
		// The close request uses the view's order number and an empty second argument.
		RxManager.getInstance().subscribe(view,
				NetManager.create(Order.class)
						.close(new OrderParams.Close(view.getOrderSn(), "")),
				new AdminOrderCloseSubscriber(this, true, false));
	}

	@SuppressWarnings("all")
	public void modifyOrder(OrderParams.Modify modify) {
		RxManager.getInstance().subscribe(view,
				NetManager.create(Order.class).modifyOrder(modify),
				new AdminOrderModifySubscriber(AdminOrderDetailPresenter2.this, true, false));
	}

	@Override
	public void onStop() {

	}

	@SuppressWarnings("all")
	@Override
	public void updateFlowStatus(FlowStatus status) {
		// Sends the decision for the loaded order's id. On success the reply reloads the order, so
		// the buttons follow the new flow status.
		RxManager
				.getInstance()
				.subscribe(view,
						NetManager.create(Order.class)
								.auditOrder(OrderParams.Companion.createAudit(detail.getId(), status)),
						new AdminOrderAuditSubscriber(this, true, false));
	}

	@Override
	public void saveIdPhotos(String front, String back, String hand) {
		modifyOrder(OrderParams.Companion.createModifyIdCardPhoto(detail.getId(), front, back, hand));
	}

	@Override
	public void saveBankInfo(String photo) {
		modifyOrder(OrderParams.Companion.createModifyBankCardPhoto(detail.getId(), photo));
	}

	@Override
	public void saveIdCardInfo(String realName, String cardNumber) {
		modifyOrder(OrderParams.Companion.createModifyIdCardInfo(detail.getId(), realName, cardNumber));
	}

}
