/*
 * Presents one order on the detail screen. The constructor hands itself to the view through
 * onResult. onStart then requests the order detail, maps it with OrderDetailMapper and passes it
 * to OrderDetailDataObserver on the scheduler and lifecycle set by RxUtils. showOrder stores the
 * order and fills the view's labels, layouts and lists. Most user actions read that stored order
 * or the view's order number and start another request through RxManager, each with its own
 * subscriber class built around this presenter. changedPrice, the two cached label texts and the
 * date formatter are state shared across these calls.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.contact.Contact;
import tech.belrovik.shuangkuai.zjyx.api.contact.ContactParams;
import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.api.pay.Pay;
import tech.belrovik.shuangkuai.zjyx.api.pay.PayParams;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.CardType;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class OrderDetailPresenterImpl implements OrderDetailPresenter, CommonToolBar.TitleClickListener {

    /**
     * 改价状态下需记录改价
     */
    double changedPrice = -1;

    /**
     * Set once in the constructor; every action goes through it to reach the fragment, its
     * activity and the widgets it fills.
     */
    OrderDetailView view;

    /**
     * Last order passed to showOrder; it stays null until then, and onMenuClick offers only Reload
     * while it is null.
     */
    private OrderDetailModel.ResultBean order;

    /**
     * Original text of the pay-type view, captured the first time a logistics company is shown.
     * Each later showOrder resets the view to this text before appending the company, so a reload
     * shows the label plus the company once instead of appending it again.
     */
    private CharSequence logisticsCompLabel;

    /**
     * Original text of the remark view, kept for the same reset-then-append use with the shipping
     * code.
     */
    private CharSequence shippingCodeLabel;

    /**
     * Used only by formatTime and renders milliseconds as year-month-day hour:minute:second in the
     * device locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public OrderDetailPresenterImpl(OrderDetailView view) {
        // The view gets this presenter immediately, so it can call back into it as soon as
        // construction ends.
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void loadData() {
        // Shares the order as a web link through ShareUtil. It uses a fixed title, a text carrying
        // the order serial number, the order page URL built from that serial and the current
        // user's portrait as the image. It reads the stored order, so showOrder must have run
        // first.
        ShareUtil.Companion.getInstance().shareMain(view.getFragment().getActivity(), ShareUtil.Companion.getTYPE_WEB(), "浙江云销订单", "订单号：" + order.getSn(),
                HtmlUrlUtils.getURL_SK_Order(String.valueOf(order.getSn())), SKApplication.getUserModel().getUser().getPortrait(), null, null);
    }

    @Override
    public void bindBarCode(String productNo) {
        // Opens the given product in a way that depends on the order type. Seckill orders open the
        // seckill detail web page with the company id and class model. Event orders open the event
        // invitation page. Every other type opens the native product screen. Both web URLs get
        // mobile=1 appended.
        switch (OrderParams.OrderType.Companion.parse(order.getType())) {
            case SECKILL:
                CommonsUtils.toWeb(view.getFragment().getActivity(), HtmlUrlUtils.getURL_Promotion_Seckill_Product_Detail(productNo, order.getCompanyId(), order
                        .getClassModel()) + "&mobile=1", false);
                break;
            case EVENT:
                CommonsUtils.toWeb(view.getFragment().getActivity(), HtmlUrlUtils.getURL_Promotion_EventsInvitation_Detail(productNo) + "&mobile=1", false);
                break;
            default:
                CommonsUtils.toProduct(
                        view.getFragment().getActivity(), productNo, order.getCompanyId(), false, order
                        .getClassModel());
                break;
        }
    }

    @Override
    public void loadGroupMembers() {
        // Opens the logistics screen for the stored order's serial number, started from the
        // fragment.
        CommonsUtils.toLogistics(view.getFragment(), String.valueOf(order.getSn()));
    }

    @Override
    public void onMenuClick(View menuView) {
        // Before any order is loaded, only Reload is offered.
        if (null == order) {
            view.showMenuOptions(OrderDetailMenuOption.Reload);
        } else {
            // Closed, locking, refunding and refunded orders get Home, Reload and Share. Orders
            // waiting to send add Alert, and sent or finished orders add Logistics. Orders waiting
            // for payment add Change, Close and Pay. HUA_BEI orders in that state get Close but
            // neither Change nor Pay.
            switch (OrderStatus.parse(order.getStatus())) {
                case CLOSED:
                case LOCKING:
                case REFUNDING:
                case REFUNDED:
                    view.showMenuOptions(OrderDetailMenuOption.Home, OrderDetailMenuOption.Reload, OrderDetailMenuOption.Share);
                    break;
                case WAIT_PAY:
                    if (OrderParams.OrderType.HUA_BEI.getType() == order.getType()) {
                        view.showMenuOptions(OrderDetailMenuOption.Home, OrderDetailMenuOption.Reload,
                                OrderDetailMenuOption.Close, OrderDetailMenuOption.Share);
                        break;
                    }
                    view.showMenuOptions(OrderDetailMenuOption.Home, OrderDetailMenuOption.Reload, OrderDetailMenuOption.Change,
                            OrderDetailMenuOption.Close, OrderDetailMenuOption.Pay, OrderDetailMenuOption.Share);
                    break;
                case WAIT_SEND:
                    view.showMenuOptions(OrderDetailMenuOption.Home, OrderDetailMenuOption.Reload,
                            OrderDetailMenuOption.Alert, OrderDetailMenuOption.Share);
                    break;
                case SENDED:
                    view.showMenuOptions(OrderDetailMenuOption.Home, OrderDetailMenuOption.Reload,
                            OrderDetailMenuOption.Logistics, OrderDetailMenuOption.Share);
                    break;
                case FINISHED:
                    view.showMenuOptions(OrderDetailMenuOption.Home, OrderDetailMenuOption.Reload,
                            OrderDetailMenuOption.Logistics, OrderDetailMenuOption.Share);
                    break;
            }
        }
    }

    @Override
    public boolean isEditable() {
        // Returns true only for the class models dianxin, dianxinSelf and dianxinMix. The
        // comparison is case sensitive, and a null class model gives false because the literal is
        // the receiver of equals.
        return "dianxin".equals(order.getClassModel()) || "dianxinSelf".equals(order.getClassModel()) || "dianxinMix".equals(order.getClassModel());
    }

    @Override
    public void onStart() {
        // Builds the request from the order number the view supplies. It maps the detail response
        // through OrderDetailMapper, switches threads with the scheduler transformer and ties the
        // stream to the view's lifecycle before OrderDetailDataObserver receives it.
        // setRefreshing(false) calls this again to reload.
        OrderParams.Detail param = new OrderParams.Detail(view.getOrderNo());
        NetManager.create(Order.class)
                .detail(param)
                .flatMap(new OrderDetailMapper(this))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new OrderDetailDataObserver(this));
    }


    @Override
    public void payOrder() {
        // Sends a remind request for the view's order number; RemindSubscriber handles the reply.
        OrderParams.Detail param = new OrderParams.Detail(view.getOrderNo());
        RxManager.getInstance().subscribe(view, NetManager.create(Order.class)
                .remind(param), new RemindSubscriber(this, true, false));
    }

    @Override
    public void closeOrder() {
        // 接触口列表
        ContactParams.Company param = ContactParams.Companion.setCompanyId(order.getSourceCompanyId());
        // The company id comes from the stored order's source company, so this needs an order to
        // be loaded. ContactSubscriber handles the reply.
        RxManager.getInstance().subscribe(view, NetManager.create(Contact.class).list(param), new ContactSubscriber(this, true, false));
    }

    @Override
    public void cancelOrder(String remark) {
        // Sends the view's order number and the given remark in a close request;
        // CloseOrderSubscriber handles the reply.
        OrderParams.Close param = new OrderParams.Close(view.getOrderNo(), remark);
        RxManager.getInstance().subscribe(view, NetManager.create(Order.class)
                .close(param), new CloseOrderSubscriber(this, true, false));
    }

    @Override
    public void confirmReceipt() {
        // A negative changedPrice, such as the initial -1, means no changed price has been
        // recorded yet. In that case the minimum price is fetched from the server and
        // ModifyPriceSubscriber carries on. Otherwise the range is shown locally from changedPrice
        // up to the sum price plus the shipping fee. For example, 80 with a sum of 100 and a fee
        // of 10 shows 80 to 110.
        if (changedPrice < 0) {
            OrderParams.Detail param = new OrderParams.Detail(view.getOrderNo());
            RxManager.getInstance().subscribe(view, NetManager.create(Order.class)
                    .minimum(param), new ModifyPriceSubscriber(this, true, false));
        } else {
            view.showPriceRange(changedPrice, order.getSumPrice() + order.getShippingFee());
        }
    }

    @Override
    public void loadLogistics(String orderId) {
        // Fetches a payment QR code for the given order id through the Pay API's old QR-code call;
        // PayQrCodeSubscriber handles the reply.
        RxManager.getInstance().subscribe(view, NetManager.create(Pay.class).getOldQrCode(new PayParams.Old(orderId)),
                new PayQrCodeSubscriber(this, true, false));
    }

    @Override
    public void submitReceipt(String totalMoney, String integralMoney, String innerAccountMoney) {
        // The request needs the stored order's id, so without a loaded order only a toast is shown
        // asking the user to refresh.
        if (null != order) {
            OrderParams.ModifyNo paramModify = new OrderParams.ModifyNo(order.getId(), totalMoney, integralMoney, innerAccountMoney);
            RxManager.getInstance().subscribe(view, NetManager.create(Order.class)
                    .modifyNo(paramModify), new OrderPayRxSubscriber(this, true, false));
        } else {
            UIHelper.showToast("由于未能获取订单详情，请先尝试刷新该界面");
        }
    }

    @Override
    public void setRefreshing(boolean isShowing) {
        // When true, the loading indicator is hidden and a two-second timer starts; its tick
        // reaches CountdownConsumer on the main thread. When false, the order is reloaded through
        // onStart.
        if (isShowing) {
            view.hideLoading();
            io.reactivex.Observable.timer(2L, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CountdownConsumer(this));
        } else {
            onStart();
        }
    }

    @Override
    public void updatePrice(double sumat) {
        // Sends sumat as the new price together with the view's order number;
        // PriceUpdateSubscriber handles the reply.
        OrderParams.Change params = new OrderParams.Change(sumat, view.getOrderNo());
        RxManager.getInstance().subscribe(view, NetManager.create(Order.class)
                .change(params), new PriceUpdateSubscriber(this, true, false));
    }

    /**
     * @param o     被保存图片的View
     * @param title 图片的名称
     */
    @Override
    public void copyText(View o, String title) {
        FileOutputStream fileOutputStream = null;
        try {
            // Renders view o into a bitmap and writes it as a full-quality JPEG into the photo
            // directory, then copies it into the album. The file name uses title.hashCode, so
            // saving the same title again overwrites the earlier file.
            Bitmap mBitmap = ImageUtil.getBitmapFromView(o, o.getTop());
            File fileTemp = new File(FilesPath.PHOTO_DIR, "活动二维码" + "-" + title.hashCode() + ".jpeg");
            fileOutputStream = new FileOutputStream(fileTemp);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            // The bitmap is recycled only after the data is flushed to the file, and it must not
            // be used after this line.
            mBitmap.recycle();
            CommonsUtils.saveToAlbum(view.getFragment().getContext(), fileTemp);
            UIHelper.showToast("保存成功");
        } catch (IOException e) {
            UIHelper.showToast("保存失败");
            LogUtils.e("Exception:%s", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }

    void showOrder(OrderDetailModel.ResultBean result) {
        // The order is stored first because menu and action methods read it later. The rest fills
        // each view from format resources combined with order fields.
        order = result;
        view.showOrderDetail(result);
        view.getRefundLayout().setVisibility(View.VISIBLE);
        view.getNameView().setText(String.format(UIHelper.getString(2131689926), result.getBuyerName()));
        view.getBuyerView().setText(String.format(UIHelper.getString(2131689945), result.getBuyerPhone()));
        // Tapping the phone text copies the raw phone number, not the formatted label.
        UIHelper.copyTextListener(view.getBuyerView(), false, result.getBuyerPhone(), "电话号码复制成功！");
        // The third line shows the buyer address only when it is non-empty and differs from the
        // buyer phone; otherwise it is hidden.
        if (result.getBuyerPhone().equals(result.getBuyerAddress()) || TextUtils.isEmpty(result
                .getBuyerAddress())) {
            view.getPhoneView().setVisibility(View.GONE);
        } else {
            view.getPhoneView().setText(String.format(UIHelper.getString(2131689924), result.getBuyerAddress()));
            view.getPhoneView().setVisibility(View.VISIBLE);
        }
        view.getAddressView().setText(String.format(UIHelper.getString(2131689947), result.getSourceCompanyName()));
        showIdentityPhotos(result);

        view.getOrderIdView().setText(String.format(UIHelper.getString(2131689950), result.getSn()));
        UIHelper.copyTextListener(view.getOrderIdView(), false, String.valueOf(result.getSn()), "订单号复制成功！");
        view.getStatusView().setText(String.format(UIHelper.getString(2131689946), UIHelper
                .formatPrice(result.getPayMoney())));
        view.getDiscountView().setText(String.format(UIHelper.getString(2131689932), UIHelper
                .formatPrice(result.getRealPayMoney())));
        // The commission and points rows appear only when the COMMISSION_STATUS preference is true
        // (default false) and the amount is above zero.
        boolean status = (Boolean) SPUtils.get("COMMISSION_STATUS", false);
        if (result.getSumCommission() > 0 && status) {
            view.getActionView().setVisibility(View.VISIBLE);
            view.getActionView().setText(String.format(UIHelper.getString(2131689928), UIHelper.formatPrice(result
                    .getSumCommission())));
        } else {
            view.getActionView().setVisibility(View.GONE);
        }
        // Points are summed over all products. For example, products with 5 and 0 points give 5,
        // which shows the row if the preference is on.
        int integral = 0;
        for (OrderDetailModel.ResultBean.ProductsBean product : result.getProducts()) {
            integral += product.getIntegral();
        }
        if (integral > 0 && status) {
            view.getDeliveryView().setVisibility(View.VISIBLE);
            view.getDeliveryView().setText(String.format(UIHelper.getString(2131689934), integral));
        } else {
            view.getDeliveryView().setVisibility(View.GONE);
        }


        // Server times are in seconds and are multiplied by 1000 for the formatter.
        view.getMemoView().setText(String.format(UIHelper.getString(2131689931), formatTime(result.getCreateAt() * 1000L)));
        if (!TextUtils.isEmpty(result.getInnerCode())) {
            view.getRefundReasonView().setVisibility(View.VISIBLE);
            view.getRefundReasonView().setText(String.format(UIHelper.getString(2131689933), result.getInnerCode()));
        } else {
            view.getRefundReasonView().setVisibility(View.GONE);
        }
        view.setOrderStatus(order.getPaySupport());
        OrderStatus orderStatus = OrderStatus.parse(result.getStatus());

        view.getCreateTimeView().setText(String.format(UIHelper.getString(2131689951), orderStatus.getDesc()));
        // Only unpaid orders show the countdown row; every other status calls showEditDialog
        // instead.
        view.getCloseTimeView().setVisibility(orderStatus == OrderStatus.WAIT_PAY ? View.VISIBLE : View.GONE);
        if (orderStatus != OrderStatus.WAIT_PAY) {
            view.showEditDialog();
        }
        switch (orderStatus) {
            case WAIT_PAY:
                showStatusText(OrderStatus.WAIT_PAY.getDesc());
                showBottomStatus(OrderStatus.WAIT_PAY.getDesc());
                // 未支付状态下，需要倒数
            {
                // The remaining time is the expiry in milliseconds minus the current time. An
                // expiry 600 seconds away gives a 600000 ms countdown, and zero or less marks the
                // order as expired.
                long enableTime = result.getExpireAt() * 1000L;
                long countDown = enableTime - System.currentTimeMillis();
                if (countDown > 0) {
                    view.showCountDown(countDown);
                } else {
                    view.getCloseTimeView().setText("订单已失效");
                }
            }
            break;
            case WAIT_SEND:
                // When pay support is cod or both, the status line shows the status description.
                // Otherwise it shows the pay time, except for free-channel orders, which hide the
                // remind view.
                if ("cod".equals(result.getPaySupport()) || "both".equalsIgnoreCase(result.getPaySupport())) {
                    showStatusText(OrderStatus.WAIT_SEND.getDesc());
                } else {
                    if ("free".equalsIgnoreCase(result.getChannel())) {
                        // 0元支付，不显示订单状态内容
                        view.getRemindView().setVisibility(View.GONE);
                    } else {
                        String payTime = formatTime(result.getPayTime() * 1000L);
                        showStatusText(payTime);
                    }
                }
                showBottomStatus(OrderStatus.WAIT_SEND.getDesc());
                break;
            case SENDED:
                if ("cod".equals(result.getPaySupport()) || "both".equalsIgnoreCase(result.getPaySupport())) {
                    showStatusText(OrderStatus.SENDED.getDesc());
                } else {
                    String payTime = formatTime(result.getPayTime() * 1000L);
                    showStatusText(payTime);
                }
                // The send time is in seconds; zero or less shows a waiting text instead of a
                // time.
                long sendAt = result.getSendTime();
                if (sendAt > 0) {
                    showBottomStatus(formatTime(sendAt * 1000L));
                } else {
                    showBottomStatus("等待更新");
                }
                break;
            case CLOSED:
            case LOCKING:
            case REFUNDING:
            case REFUNDED:
            case FINISHED:
                showStatusText(orderStatus.getDesc());
                showBottomStatus(orderStatus.getDesc());
                break;
        }
        // The pay-type view is reset to its cached label before the company is appended, so
        // repeated loads don't stack company names.
        if (!TextUtils.isEmpty(result.getLogisticsComp())) {
            view.getPayTypeView().setVisibility(View.VISIBLE);
            if (logisticsCompLabel == null) {
                logisticsCompLabel = view.getPayTypeView().getText();
            }
            view.getPayTypeView().setText(logisticsCompLabel);
            view.getPayTypeView().append(result.getLogisticsComp());
        } else {
            view.getPayTypeView().setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(result.getShippingCode())) {
            view.getRemarkView().setVisibility(View.VISIBLE);
            if (shippingCodeLabel == null) {
                shippingCodeLabel = view.getRemarkView().getText();
            }
            view.getRemarkView().setText(shippingCodeLabel);
            view.getRemarkView().append(result.getShippingCode());
        } else {
            view.getRemarkView().setVisibility(View.GONE);
        }
        view.showProducts(result.getProducts());
        view.getFreightView().setText(String.format(UIHelper.getString(2131689930), result.getSumAmount()));
        view.getAmountView().setText(UIHelper.formatPrice(Double.valueOf(result.getPayMoney()).toString()));
        // The group-buy layout is visible only for cod-channel orders that are waiting to send.
        if (OrderStatus.WAIT_SEND == orderStatus && "cod".equals(result.getChannel())) {
            view.getGroupBuyLayout().setVisibility(View.VISIBLE);
        } else {
            view.getGroupBuyLayout().setVisibility(View.GONE);
        }

        view.showMessageDialog();
        // Type 2 orders that are waiting to send, sent or finished get a receiver entry. It is
        // built from a prefixed order serial, the first product's name and the buyer's name and
        // phone, so the order needs at least one product.
        if ((orderStatus == OrderStatus.WAIT_SEND || orderStatus == OrderStatus.SENDED || orderStatus == OrderStatus.FINISHED) && 2 == order.getType()) {
            view.showReceiver(
                    "SK-REGISTRATION_EVENT:" + order.getSn(),
                    order.getProducts().get(0).getProductName(),
                    order.getBuyerName() + " " + order.getBuyerPhone());
        }
        OrderDetailModel.ResultBean.OutOrderInfo outOrderInfo = result.getOutOrderInfo();
        // The external order block shows only when an external order number exists. Inside it, the
        // asset number, external order number and transaction number each show or hide their own
        // row.
        if (outOrderInfo == null || TextUtils.isEmpty(outOrderInfo.getOutOrderNo())) {
            view.getContactLayout().setVisibility(View.GONE);
        } else {
            view.getContactLayout().setVisibility(View.VISIBLE);
            String totalCode = outOrderInfo.getAssetNo();
            if (TextUtils.isEmpty(totalCode)) {
                view.getPayLayout().setVisibility(View.GONE);
            } else {
                view.getPayLayout().setVisibility(View.VISIBLE);
                view.getTotalView().setText(totalCode);
            }
            String tip = outOrderInfo.getOutOrderNo();
            if (TextUtils.isEmpty(tip)) {
                view.getParamLayout().setVisibility(View.GONE);
            } else {
                view.getParamLayout().setVisibility(View.VISIBLE);
                view.getTipView().setText(tip);
            }
            String count = outOrderInfo.getOutTranscationNo();
            if (TextUtils.isEmpty(count)) {
                view.getProductLayout().setVisibility(View.GONE);
            } else {
                view.getProductLayout().setVisibility(View.VISIBLE);
                view.getCountDownView().setText(count);
            }
        }
    }

    /**
     * Adds up to four photos in a fixed order: face, back, hand-held and bank card, with ids 0 to
     * 3. Empty URLs are skipped. The photo group shows only when at least one photo remains.
     * Missing extra info hides both the photo group and the card holder block.
     */
    private void showIdentityPhotos(OrderDetailModel.ResultBean result) {
        OrderDetailModel.ResultBean.ExtraInfoBean extraInfo = result.getExtraInfo();
        if (extraInfo != null) {
            List<AdminOrderPhotoModel> models = new ArrayList<>();
            String idenPhotoHandUrl = extraInfo.getIdenPhotoHandUrl();
            String idenPhotoFaceUrl = extraInfo.getIdenPhotoFaceUrl();
            String idenPhotoBackUrl = extraInfo.getIdenPhotoBackUrl();
            String bankPhotoUrl = extraInfo.getBankcardPhotoUrl();
            if (!TextUtils.isEmpty(idenPhotoFaceUrl)) {
                AdminOrderPhotoModel model = new AdminOrderPhotoModel();
                model.setId(0);
                model.setUrl(idenPhotoFaceUrl);
                model.setName("正面");
                models.add(model);
            }
            if (!TextUtils.isEmpty(idenPhotoBackUrl)) {
                AdminOrderPhotoModel model = new AdminOrderPhotoModel();
                model.setId(1);
                model.setUrl(idenPhotoBackUrl);
                model.setName("背面");
                models.add(model);
            }
            if (!TextUtils.isEmpty(idenPhotoHandUrl)) {
                AdminOrderPhotoModel model = new AdminOrderPhotoModel();
                model.setId(2);
                model.setUrl(idenPhotoHandUrl);
                model.setName("免冠");
                models.add(model);
            }
            if (!TextUtils.isEmpty(bankPhotoUrl)) {
                AdminOrderPhotoModel model = new AdminOrderPhotoModel();
                model.setId(3);
                model.setUrl(bankPhotoUrl);
                model.setName("银行卡");
                models.add(model);
            }
            if (models.size() > 0) {
                view.getGroupLayout().setVisibility(View.VISIBLE);
                view.showPhotos(models);
            } else {
                view.getGroupLayout().setVisibility(View.GONE);
            }
            // Passports join the first and second names and use the id card. Enterprises use the
            // real name with the credit code, and any other card type uses the real name with the
            // id card.
            if (!TextUtils.isEmpty(extraInfo.getCardType())) {
                String name;
                String idCard;
                if (extraInfo.getCardType().equals(CardType.PASSPORT.getType())) {
                    name = extraInfo.getFirstName() + extraInfo.getSecondName();
                    idCard = extraInfo.getIdCard();
                } else if (extraInfo.getCardType().equals(CardType.ENTERPRISE.getType())) {
                    name = extraInfo.getBuyerRealName();
                    idCard = extraInfo.getCreditCode();
                } else {
                    name = extraInfo.getBuyerRealName();
                    idCard = extraInfo.getIdCard();
                }
                view.getDeliverTimeView().setText(String.format("姓名：%s", name));
                view.getServiceFeeView().setText(String.format("证件号码：%s", idCard));
                view.getInvoiceLayout().setVisibility(View.VISIBLE);
            } else {
                view.getInvoiceLayout().setVisibility(View.GONE);
            }

        } else {
            view.getInvoiceLayout().setVisibility(View.GONE);
            view.getGroupLayout().setVisibility(View.GONE);
        }
    }

    private void showBottomStatus(String text) {
        view.getPayTimeView().setText(String.format(UIHelper.getString(2131689923), text));
    }

    private void showStatusText(String text) {
        view.getRemindView().setText(String.format(UIHelper.getString(2131689937), text));
    }

    private String formatTime(long time) {
        // A zero or negative time, such as a missing server value, returns an error text instead
        // of a formatted date.
        if (time <= 0) {
            return "订单异常";
        }
        return dateFormat.format(time);
    }
}
