/*
 * Drives the payment confirmation screen by reading form state from ConfirmPaymentView, pricing
 * the cart, checking the form before an order is placed, and sending the order to one of several
 * settle endpoints. The endpoint is chosen by product class, the group-buy flag and the invoice
 * flag. When ConfirmDataHolder holds a signed agreement image, that image is compressed and an OSS
 * token is requested first, with the order inputs handed to a callback object; otherwise the
 * request goes out at once. Direct settle replies reach OrderSettleSubscriber, which opens the
 * order, shows a warning or asks for a QR code, and then clears the shared holders.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pingplusplus.android.Pingpp;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.api.pay.Pay;
import tech.belrovik.shuangkuai.zjyx.api.pay.PayParams;
import tech.belrovik.shuangkuai.zjyx.model.CalculateModel;
import tech.belrovik.shuangkuai.zjyx.model.CartListModel;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmDataHolder;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentBean;
import tech.belrovik.shuangkuai.zjyx.model.OrderSettleModel;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.model.PhoneModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class ConfirmPaymentPresenterImpl implements ConfirmPaymentPresenter {

    ConfirmPaymentView view;

    /**
     * Only read in this class. When it is false and a coupon id is set, submitOrder asks the user
     * to confirm before settling. It starts true, so a coupon counts as usable until something
     * sets it false.
     */
    boolean couponUsable = true;

    public ConfirmPaymentPresenterImpl(ConfirmPaymentView view) {
        this.view = view;
        // Hands the presenter back to the view, so constructing it is enough to wire the two
        // together.
        view.onResult(this);
    }

    @Override
    public void requestOldQrCodeWithExtra(String orderSn, String key) {
        // Unlike requestOldQrCode, this request names the bestpay channel, carries the key as an
        // extra, and sends the reply to QrCodeSubscriber2.
        RxManager.getInstance().subscribe(view, NetManager.create(Pay.class)
                        .getOldQrCode(new PayParams.Old(orderSn, "bestpay", new PayParams.Extra(key) )),
                new QrCodeSubscriber2(this, true, true));
    }

    public void startPingppPayment(String str) {
        // Passes the charge string to the Ping++ SDK, which starts payment from the view's
        // fragment.
        Pingpp.createPayment(view.getFragment(), str);
    }

    /**
     * Prices the order on the server. With a coupon id, the coupon is checked first and the
     * subscriber gets every input the direct path would use. Without one, the order is priced
     * directly, through the group-buy endpoint when isGroupBuy is set.
     */
    @Override
    public void calculatePrice(CartListModel info, List<PhoneModel> list) {
        ArrayList<String> productIds = new ArrayList<>();
        // For the "trip" class no product id is sent and the quantity stays 1; any other class
        // sends its product id and the cart amount.
        int priceSelected = 1;
        if (!"trip".equals(info.getClassModel())) {
            productIds.add(info.getProductId());
            priceSelected = info.getAmount();
        }
        // The view's settle extra is filled in place. The first phone becomes the main phone and
        // each later phone becomes a vice card, so three phones give one main phone and two vice
        // cards.
        OrderParams.Settle.SettleExtra extra = view.getSettleExtra();
        if (null != list && !list.isEmpty()) {
            extra.setPhone(list.get(0).getPhone());
            extra.setBOuterPhone(list.get(0).isbOuterPhone());
            int listSize = list.size();
            if (listSize > 1) {
                List<OrderParams.Settle.SettleExtra.ViceCard> cardList = new ArrayList<>();
                for (int i = 1; i < listSize; i++) {
                    cardList.add(new OrderParams.Settle.SettleExtra.ViceCard(list.get(i).getPhone(), list.get(i).isbOuterPhone(), list.get(i).getPhoneNumberId()));
                }
                extra.setViceCards(cardList);
            }
        }
        // A missing cipher info becomes an empty company string instead of null.
        String company = (null != info.getCipherInfo()) ? info.getCipherInfo().getValue() : "";
        UserModel.UserBean userBean = SKApplication.getUserModel().getUser();
        if (!TextUtils.isEmpty(view.getCouponId())) {
            // The subscriber receives the user, quantity, product ids, extra and company, so it
            // has every input the direct pricing path would need after the coupon reply.
            RxManager.getInstance().subscribe(view, NetManager.create(Order.class)
                            .checkCoupon(new OrderParams.Coupon(info.getProductId(), view.getCouponId())),
                    new CouponCheckSubscriber(this, true, false,
                            userBean, priceSelected, productIds, extra, company));
        } else {
            io.reactivex.Observable<Response<CalculateModel>> observable;
            // Group buy adds the starter's id, name, portrait and group code, plus the balance
            // flag. The plain calculate call passes null for both.
            if (view.isGroupBuy()) {
                OrderParams.GroupBuyStartInfo groupBuyStartInfo = new OrderParams.GroupBuyStartInfo(userBean.getUserid(),
                        userBean.getName(), userBean.getPortrait(), view.getGroupBuyCode());

                observable = NetManager.create(Order.class)
                        .groupCalculate(OrderParams.Companion.getCalculate(priceSelected, view.getCartJson(), productIds, "", extra, company, groupBuyStartInfo,
                                view.isUseBalance()));
            } else {
                observable = NetManager.create(Order.class)
                        .calculate(OrderParams.Companion.getCalculate(priceSelected, view.getCartJson(), productIds, "", extra, company, null, null));
            }
            subscribeCalculate(observable);
        }
    }

    void subscribeCalculate(io.reactivex.Observable<Response<CalculateModel>> observable) {
        // The reply of the direct pricing path is handled by a CalculateSubscriber bound to this
        // presenter.
        RxManager.getInstance().subscribe(view, observable, new CalculateSubscriber(this, true, false));
    }

    @Override
    public void submitOrder(final CartListModel info, final List<PhoneModel> phoneList, boolean needBalance, final boolean needIdentity, final boolean needUimCode,
                            final boolean needRelateSchool,
                            final String infoState) {
        // Each check below shows a toast and returns at the first problem, so the user sees one
        // message at a time. A pay mode of -1 blocks only when isReadyToSubmit is false.
        if (!view.isReadyToSubmit() && view.getPayMode() == -1) {
            UIHelper.showToast("请先选择付款方式");
            return;
        }
        if (TextUtils.isEmpty(view.getAddressId())) {
            UIHelper.showToast("请先填写收货人信息");
            view.getInvoiceTitleInput().requestFocus();
            return;
        }
        if (TextUtils.isEmpty(view.getContactPhone())) {
            UIHelper.showToast("请先填写联系电话");
            view.getRemarkInput().requestFocus();
            return;
        }
        // Only the length is checked, so any 11 characters pass.
        if (view.getContactPhone().length() != 11) {
            UIHelper.showToast("请填写正确的联系电话");
            view.getRemarkInput().requestFocus();
            return;
        }
        // The name is required only while the invoice switch is on.
        if (view.getInvoiceSwitch().isChecked() && TextUtils.isEmpty(view.getUserName())) {
            UIHelper.showToast("请先填地址");
            return;
        }
        final OrderParams.Settle.SettleExtra infoModel = view.getSettleExtra();
        // The text of getInvoiceTypeView counts as missing when it is blank or reads 未选择. Failing
        // this check calls loadAddress.
        if (needUimCode && (TextUtils.isEmpty(view.getInvoiceTypeView().getText().toString()) || TextUtils.equals("未选择", view.getInvoiceTypeView().getText().toString()))) {
            UIHelper.showToast("请先选择关联学校");
            view.loadAddress();
            return;
        }
        // When either flag is set, the discount view must read 已上传 exactly.
        if (view.isPaymentAgreed() || view.isInvoiceRequired()) {
            if (!"已上传".equals(view.getDiscountView().getText().toString())) {
                UIHelper.showToast("请先填写入网资料");
                view.refreshOrderAmount();
                return;
            }
        }
        if (view.isDeliveryRequired()) {
            // Delivery-required orders need doc4_token in the settle extra.
            if (TextUtils.isEmpty(infoModel.getDoc4_token())) {
                UIHelper.showToast("请先上传银行卡照片");
                view.resetPaymentState();
                return;
            }
        }
        // The trimmed text of getTotalPriceView is what settleOrder later sends as the UIM code
        // parameter.
        if (needIdentity && TextUtils.isEmpty(view.getTotalPriceView().getText().toString().trim())) {
            UIHelper.showToast("请先输入UIM卡号");
            return;
        }
        if (view.getCouponSwitch().isChecked()) {
            // While the coupon switch is on, an invoice type of -1 blocks the order.
            if (view.getInvoiceType() == -1) {
                UIHelper.showToast("请选择花呗分期");
                return;
            }
        }

        // A pending message from ConfirmPaymentBean takes precedence. The user must tap its
        // positive button to settle, and the unusable-coupon prompt is not shown in that case.
        String showMessage = ConfirmPaymentBean.getInstance().getShowMessage();
        if (!TextUtils.isEmpty(showMessage)) {
            new MaterialDialog.Builder(view.getFragment().getActivity())
                    .title("提示")
                    .content(showMessage)
                    .positiveText("我知道了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Exceptions thrown while building the request are only printed.
                            try {
                                settleOrder(info, phoneList, needIdentity, needUimCode, needRelateSchool, infoModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).show();
        } else {
            //优惠券不可用，强制下单
            if (!TextUtils.isEmpty(view.getCouponId()) && !couponUsable) {
                // Only the positive button settles; cancelling closes the dialog without sending
                // the order.
                new MaterialDialog.Builder(view.getFragment().getActivity())
                        .content("当前商品无法享用该优惠，是否继续下单？")
                        .positiveText("继续下单")
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                try {
                                    settleOrder(info, phoneList, needIdentity, needUimCode, needRelateSchool, infoModel);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
            } else {
                try {
                    settleOrder(info, phoneList, needIdentity, needUimCode, needRelateSchool, infoModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 立即结算订单，有签名协议图片时先上传协议图片
     *
     * @param phoneList           附加卡信息、用来提交MasterCardPhone 以及 ViceCardPhone和 ViceCardPhoneOuter
     */
    final void settleOrder(final CartListModel info, final List<PhoneModel> phoneList, final boolean needIdentity, final
    boolean needUimCode, final boolean needRelateSchool, OrderParams.Settle.SettleExtra extraInfo) {
        UserModel.UserBean userBean = SKApplication.getUserModel().getUser();
        // A null list becomes an empty one so the UIM and school parameters can be appended below.
        List<ParamModel> paramList = view.getParamList() != null ? view.getParamList() : new ArrayList<ParamModel>();
        // The newDianxinBuyPass class uses newSettle with the address, id card and real name, and
        // ignores phones, coupons and the invoice type.
        if (TextUtils.equals("newDianxinBuyPass", info.getClassModel())) {
            Bitmap agreementImage = ConfirmDataHolder.getInstance().getAgreementImage();
            if (null != agreementImage) {
                view.showLoading();
                // The image is JPEG-compressed at quality 100 into memory before the OSS token is
                // requested. AgreementTokenCallback receives those bytes together with the order
                // inputs.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                agreementImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                OssManager.getInstance().getOss(view, new AgreementTokenCallback(this, baos, paramList, info, userBean, extraInfo));
            } else {
                //电信纯业务下单
                RxManager.getInstance().subscribe(view,
                        NetManager.create(Order.class)
                                .newSettle(new OrderParams.NewSettle(info.getProductId(), view.getAddressId(), view.getContactPhone(),
                                        view.getUserName(), userBean.getUserid(), view.getAddress().getProvince(),
                                        view.getAddress().getCity(), view.getAddress().getArea(),
                                        extraInfo.getIdCard(), extraInfo.getReal_name(), paramList))
                        , new OrderSettleSubscriber());
            }
        } else {
            ArrayList<String> productIds = new ArrayList<>();
            // Unlike calculatePrice, the quantity here is always the cart amount, even for "trip".
            int priceSelected = info.getAmount();
            if (!"trip".equals(info.getClassModel())) {
                productIds.add(info.getProductId());
            }
            int invoiceType = view.getInvoiceType();
            String company = (null != info.getCipherInfo()) ? info.getCipherInfo().getValue() : "";
            // Four routes follow. Group buy with invoiceEnabled adds phones and extra parameters
            // first. Group buy without it sends groupbuySettle as it stands. Non-group orders use
            // createSettleNormal or createSettleExtra.
            if (view.isGroupBuy()) {
                if (view.isInvoiceEnabled()) {
                    if (null != phoneList && !phoneList.isEmpty()) {
                        extraInfo.setPhone(phoneList.get(0).getPhone());
                        extraInfo.setBOuterPhone(phoneList.get(0).isbOuterPhone());
                        // Only the main phone's number id is guarded against empty values; vice
                        // cards take theirs as they are.
                        if (!TextUtils.isEmpty(phoneList.get(0).getPhoneNumberId())) {
                            extraInfo.setPhoneNumberId(phoneList.get(0).getPhoneNumberId());
                        }
                        int listSize = phoneList.size();
                        if (listSize > 1) {
                            List<OrderParams.Settle.SettleExtra.ViceCard> cardList = new ArrayList<>();
                            for (int i = 1; i < listSize; i++) {
                                cardList.add(new OrderParams.Settle.SettleExtra.ViceCard(phoneList.get(i).getPhone(), phoneList.get(i).isbOuterPhone(), phoneList.get(i).getPhoneNumberId()));
                            }
                            extraInfo.setViceCards(cardList);
                        }
                    }
                    if (needIdentity) {
                        ParamModel model = new ParamModel();
                        model.setParamCode("paramCustomize_uim_code");
                        model.setParamName("UIM卡号");
                        model.setParamValue(view.getTotalPriceView().getText().toString().trim());
                        model.setRequired(1);
                        paramList.add(model);
                    }
                    // One school parameter is added when either flag is set, valued from the
                    // trimmed text of getInvoiceTypeView.
                    if (needRelateSchool || needUimCode) {
                        ParamModel model = new ParamModel();
                        model.setParamCode("relatedSchool");
                        model.setParamName("关联学校");
                        model.setParamValue(view.getInvoiceTypeView().getText().toString().trim());
                        model.setRequired(1);
                        paramList.add(model);
                    }
                    Bitmap agreementImage = ConfirmDataHolder.getInstance().getAgreementImage();
                    if (null != agreementImage) {
                        view.showLoading();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        agreementImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        // GroupBuyUploadTask receives the same inputs as the direct groupbuySettle
                        // call below, apart from the view fields it can read itself.
                        OssManager.getInstance().getOss(view, new GroupBuyUploadTask(this,baos, paramList, priceSelected, productIds, extraInfo, userBean));
                    } else {
                        RxManager.getInstance().subscribe(view, NetManager.create(Order.class)
                                .groupbuySettle(new OrderParams.GroupBuy(priceSelected, view.getUserName(), view.getAddressId(),
                                                view.getContactPhone(), view.getMessage(), "", view.getCartJson(),
                                                productIds, extraInfo, paramList, view.isUseBalance(),
                                                new OrderParams.GroupBuyStartInfo(userBean.getUserid(), userBean.getName(), userBean.getPortrait(), view.getGroupBuyCode()))),
                                new OrderSettleSubscriber());
                    }
                } else {
                    // On this path no phones or extra parameters are added, but the extra from the
                    // view is still sent.
                    RxManager.getInstance().subscribe(view, NetManager.create(Order.class)
                                    .groupbuySettle(new OrderParams.GroupBuy(priceSelected, view.getUserName(), view.getAddressId(),
                                            view.getContactPhone(), view.getMessage(), "", view.getCartJson(),
                                            productIds, extraInfo, paramList, view.isUseBalance(),
                                            new OrderParams.GroupBuyStartInfo(userBean.getUserid(), userBean.getName(), userBean.getPortrait(), view.getGroupBuyCode()))),
                            new OrderSettleSubscriber());
                }
            } else {
                // Without invoiceEnabled the order is sent with a quantity and no phones. With it,
                // createSettleExtra sends the filled extra in place of the quantity.
                if (!view.isInvoiceEnabled()) {
                    //如果已经生成带签名的协议
                    Bitmap agreementImage = ConfirmDataHolder.getInstance().getAgreementImage();
                    if (null != agreementImage) {
                        view.showLoading();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        agreementImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        OssManager.getInstance().getOss(view, new NormalSettleUploadTask(this,baos, paramList, productIds, priceSelected, invoiceType, company));
                    } else {
                        RxManager.getInstance().subscribe(view, NetManager.create(Order.class)
                                        .settle(OrderParams.Companion.createSettleNormal(view.getDeliveryTime(),
                                                view.getCartJson(), view.getAddressId(), view.getContactPhone(), view.getUserName(), productIds, priceSelected,
                                                view.getCouponCount(), view.getOrderNote(), view.getMessage(),
                                                view.getCouponId(), invoiceType, paramList,
                                                company, view.getCouponCode(), view.getPayType(),
                                                view.getInvoiceTitle(), view.getAddress())),
                                new OrderSettleSubscriber());
                    }
                } else {
                    if (null != phoneList && !phoneList.isEmpty()) {
                        extraInfo.setPhone(phoneList.get(0).getPhone());
                        extraInfo.setBOuterPhone(phoneList.get(0).isbOuterPhone());
                        if (!TextUtils.isEmpty(phoneList.get(0).getPhoneNumberId())) {
                            extraInfo.setPhoneNumberId(phoneList.get(0).getPhoneNumberId());
                        }
                        int listSize = phoneList.size();
                        if (listSize > 1) {
                            List<OrderParams.Settle.SettleExtra.ViceCard> cardList = new ArrayList<>();
                            for (int i = 1; i < listSize; i++) {
                                cardList.add(new OrderParams.Settle.SettleExtra.ViceCard(phoneList.get(i).getPhone(), phoneList.get(i).isbOuterPhone(), phoneList.get(i).getPhoneNumberId()));
                            }
                            extraInfo.setViceCards(cardList);
                        }
                    }
                    if (needIdentity) {
                        ParamModel model = new ParamModel();
                        model.setParamCode("paramCustomize_uim_code");
                        model.setParamName("UIM卡号");
                        model.setParamValue(view.getTotalPriceView().getText().toString().trim());
                        model.setRequired(1);
                        paramList.add(model);
                    }
                    if (needRelateSchool || needUimCode) {
                        ParamModel model = new ParamModel();
                        model.setParamCode("relatedSchool");
                        model.setParamName("关联学校");
                        model.setParamValue(view.getInvoiceTypeView().getText().toString().trim());
                        model.setRequired(1);
                        paramList.add(model);
                    }
                    Bitmap agreementImage = ConfirmDataHolder.getInstance().getAgreementImage();
                    if (null != agreementImage) {
                        view.showLoading();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        agreementImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        OssManager.getInstance().getOss(view, new ExtraSettleUploadTask(this,baos, paramList, productIds, extraInfo, invoiceType, company));
                    } else {
                        RxManager.getInstance().subscribe(view, NetManager.create(Order.class)
                                        .settle(OrderParams.Companion.createSettleExtra(view.getDeliveryTime(),
                                                view.getCartJson(), view.getAddressId(), view.getContactPhone(), view.getUserName(), productIds, extraInfo,
                                                view.getCouponCount(), view.getOrderNote(), view.getMessage(),
                                                view.getCouponId(), invoiceType, paramList,
                                                company, view.getCouponCode(), view.getPayType(),
                                                view.getInvoiceTitle(), view.getAddress())),
                                new OrderSettleSubscriber());
                    }
                }
            }
        }
    }

    public void requestOldQrCode(String orderSn) {
        // The plain request names no channel or extra and sends the reply to QrCodeSubscriber.
        RxManager.getInstance().subscribe(view, NetManager.create(Pay.class)
                        .getOldQrCode(new PayParams.Old(orderSn)),
                new QrCodeSubscriber(this, true, false));
    }

    @Override
    public void chargeHangDian(String service, String orderSn) {
        // PayTypeSubscriber also receives the order number, so it can act on that order after the
        // charge reply.
        RxManager.getInstance().subscribe(view, NetManager.create(Order.class)
                        .charge(OrderParams.Companion.createHangDianCharge(service, orderSn)),
                new PayTypeSubscriber(this, true, true, orderSn));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Handles the reply of every settle request this class sends directly. An inner class is used
     * so it can reach the view for loading and navigation.
     */
    class OrderSettleSubscriber extends RxSubscriber<OrderSettleModel> {
        public OrderSettleSubscriber() {
            super(true, false);
        }

        @Override
        protected void _onError() {
            // message is inherited from RxSubscriber and holds the error text.
            view.showPayUrl("订单生成失败：" + message);
        }

        @Override
        protected void _onNext(OrderSettleModel model) {
            // The reload broadcast goes out before any branch runs, so it is sent for every reply
            // that reaches here.
            CommonsUtils.sendBroadCast(view.getFragment().getActivity(), "BROADCAST_WEBVIEW_RELOAD");
            // When the view is ready to submit, the reply status is not checked and a QR code is
            // requested for the master order number.
            if (view.isReadyToSubmit()) {
                requestOldQrCode(String.valueOf(model.getResult().getMasterOrderSn()));
            } else {
                if (model.getStatus() == 0) {
                    // A master number of 0 falls back to the order number, so master 0 with order
                    // 12345 gives "12345".
                    String masterOrderSn = String.valueOf((model.getResult().getMasterOrderSn() == 0 ? model.getResult().getOrderSn() : model.getResult().getMasterOrderSn()));
                    // A result status of 1 opens the order detail with status 0; any other status
                    // shows a warning carrying the number.
                    if(model.getResult().getStatus() == 1 ){
                        //结果状态为1时直接打开订单详情
                        Intent intent = new Intent(view.getFragment().getActivity(), OrderDetailActivity.class);
                        intent.putExtra("KEY_ORDER_SN", masterOrderSn);
                        intent.putExtra("status", 0);
                        view.getFragment().getActivity().startActivity(intent);
                    }else {
                        view.showWarning(masterOrderSn);
                    }
                } else {
                    // A non-zero reply status takes the same error path as a failed request.
                    _onError();
                }
            }
            // Both shared holders are cleared after every reply that reaches here, so a cached
            // agreement image is not reused for the next order.
            ConfirmPaymentBean.clear();
            ConfirmDataHolder.clear();
        }

        @Override
        protected void hideLoading() {
            view.hideLoading();
        }

        @Override
        protected void showLoading() {
            view.showLoading();
        }
    }

}
