/*
 * Drives the order confirmation screen: it reads the pending purchase from ConfirmDataHolder,
 * turns it into a one-item CartListModel, and asks ConfirmPaymentPresenter to price it. The page
 * stays hidden until showCalculateResult reveals it, fills the product list and either presets the
 * payment method or leaves it open for the user. Identity, bank photo, invoice, address, school
 * and scanner sub-pages are opened with request codes. Their results are merged back into
 * settleExtra and the views in onActivityResult, while the ConfirmPaymentBean singleton keeps
 * typed fields across those trips. Submitting goes through the presenter, which calls showWarning
 * with the order number to start the charge.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.zxing.WriterException;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.AddressBean;
import tech.belrovik.shuangkuai.zjyx.model.BuyModel;
import tech.belrovik.shuangkuai.zjyx.model.CalculateModel;
import tech.belrovik.shuangkuai.zjyx.model.CartListModel;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmDataHolder;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentBean;
import tech.belrovik.shuangkuai.zjyx.model.InstallmentInfosModel;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.model.PhoneModel;
import tech.belrovik.shuangkuai.zjyx.module.address.AddressActivity;
import tech.belrovik.shuangkuai.zjyx.module.invoice.InvoiceActivity;
import tech.belrovik.shuangkuai.zjyx.module.invoice.InvoiceType;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.CardType;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.NetworkBankActivity;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.NetworkRegisterActivity;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.NetworkRegisterActivity2;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.RelatedSchoolActivity;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.CaptureActivity;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.TaskManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.SwitchView;

/**
 * 确认下单页面
 */

public class ConfirmPaymentFragment extends BaseFragment implements ConfirmPaymentView {
    /**
     * Set only through onResult, so it stays null until the presenter reports itself. initViews
     * and onDestroy check for null, but the submit click and showWarning call it directly.
     */
    ConfirmPaymentPresenter presenter;
    /**
     * 缓存从上级页面传过来的商品详情
     */
    BuyModel buyModel;
    /**
     * The single row of the product list, built in loadBuyModel from the buy model's spec.
     * showCalculateResult later overwrites its final price and shipping fee with the server's
     * figures before the list is drawn.
     */
    CartListModel cartModel;//缓存到列表中
    /**
     * 是否需要开发票
     */
    private boolean needInvoice;
    /**
     * InvoiceType ordinal returned by the invoice page (request 12); it is sent back to that page
     * on the next open and also exposed through getCouponCount.
     */
    private int invoiceType;
    /**
     * Title returned by the invoice page; exposed to the presenter through getOrderNote.
     */
    private String invoiceTitle;
    /**
     * Filled from each price calculation; a non-empty list switches the page to installment mode
     * and is the data source for the installment dialog.
     */
    private List<InstallmentInfosModel> installmentInfos;
    private List<ParamModel> customParams;
    /**
     * Substituted into the address_close_time format string for the close-time label in initViews.
     */
    private int orderCloseTime;
    /**
     * When true, the address switch row is shown and the user toggles the address block; when
     * false the address block is forced open.
     */
    private boolean noAddressRequired;
    private boolean needUimCode;
    private boolean relatedSchool;
    private boolean needSelectSchool;

    /**
     * True when the buy model's class model equals any of the five ProductType values checked in
     * loadBuyModel; it gates the UIM row and is what isInvoiceEnabled returns.
     */
    private boolean dianXinProduct;
    private boolean needIdInfo;
    private boolean needDocument;
    private boolean needBankPhoto;
    /**
     * Compared case-insensitively with "cod" and "both" when the pay dialog decides which rows to
     * show.
     */
    private String paySupport;
    /**
     * 保存收货地址，提交时用
     */
    private AddressBean address;
    /**
     * Selected payment row: -1 means none, and 0 to 4 match the five dialog rows in order.
     * showWarning maps it to a charge channel.
     */
    private int payType = -1;
    /**
     * 付款方式
     */
    private String payment;
    /**
     * 分期付款的分期数
     */
    private int installmentNum = -1;

    /**
     * Identity and document data sent with the order. Identity results replace the whole object
     * but carry the bank photo token (doc4) over into the new one.
     */
    private OrderParams.Settle.SettleExtra settleExtra = new OrderParams.Settle.SettleExtra();
    /**
     * 缓存页面中用户填写的信息，供网络认证和银行认证页面带过来时使用
     */
    private ConfirmPaymentBean confirmPaymentBean;
    /**
     * Built once on the first showPayTypeDialog call and then reused, so its row visibility
     * reflects the prices at that first build.
     */
    private Dialog payDialog;
    private View payDialogView;
    private MaterialDialog loadingDialog;
    /**
     * Created lazily in showInstallmentDialog; resetInstallment moves its checked row back to the
     * first entry once it exists.
     */
    TabAdapter installmentAdapter;
    /**
     * The Handler(Callback) constructor binds to the looper of the thread that constructs the
     * fragment; messages are passed to PhoneHandlerCallback, which is given this fragment.
     */
    Handler handler = new Handler(new PhoneHandlerCallback(this));

    /**
     * Runs after every price calculation, so an installment chosen against an old price never
     * survives a new result. installmentNum of -1 means none chosen, and getInvoiceType reports
     * that value to the presenter.
     */
    final void resetInstallment() {
        installmentNum = -1;
        getInstallmentText().setText("请选择花呗分期");
        if (installmentAdapter != null) {
            installmentAdapter.setCheckedPosition(0);
        }
    }

    /**
     * The order detail page is opened before closeHost, because the intent is built from the host
     * activity, which must still be alive.
     */
    private void onPayCancelled() {
        openOrderDetail(21);
        UIHelper.showToast("已取消支付");
        closeHost();
    }

    /**
     * The success broadcast is sent before the host closes so receivers elsewhere in the app can
     * react while this screen goes away.
     */
    private void onPaySucceeded() {
        CommonsUtils.sendBroadCast(activity, "BROADCAST_PAY_SUCCESS");
        openOrderDetail(22);
        UIHelper.showToast("支付成功");
        closeHost();
    }

    private void onPayFailed() {
        openOrderDetail(23);
        UIHelper.showToast("支付失败");
        closeHost();
    }

    /**
     * No arguments are passed; all input comes from the ConfirmDataHolder and ConfirmPaymentBean
     * singletons.
     */
    public static ConfirmPaymentFragment newInstance() {
        return new ConfirmPaymentFragment();
    }

    /**
     * Mirror of saveToConfirmBean: it restores the cached buyer name into et_invoice_title, the
     * phone into txt_remarks, the address, the identity tokens, the bank token and the remark.
     * Only non-empty values are written back, so an empty cache leaves the fresh views untouched.
     */
    private void fillBuyerInfo() {
        if (!TextUtils.isEmpty(confirmPaymentBean.getBuyerName())) {
            getInvoiceTitleInput().setText(confirmPaymentBean.getBuyerName());
        }
        if (!TextUtils.isEmpty(confirmPaymentBean.getBuyerPhone())) {
            getRemarkInput().setText(confirmPaymentBean.getBuyerPhone());
        }
        if (confirmPaymentBean.getAddress() != null) {
            getInvoiceSwitch().setOpened(true);
            findView(R.id.ll_invoice_address).setVisibility(View.VISIBLE);
            address = confirmPaymentBean.getAddress();
            getAddressText().setText(address.getDetailAddress());
        }
        // Identity data is restored only when the product needs ID info or documents and the cache
        // holds an ID number or a front-photo token. Any of the remaining fields may still be
        // empty and is then skipped.
        if ((needIdInfo || needDocument) && (!TextUtils.isEmpty(confirmPaymentBean.getId()) ||
                !TextUtils.isEmpty(confirmPaymentBean.getFront()))) {
            getDiscountView().setText("已上传");
            if (!TextUtils.isEmpty(confirmPaymentBean.getId())) {
                settleExtra.setIdCard(confirmPaymentBean.getId());
            }
            if (!TextUtils.isEmpty(confirmPaymentBean.getName())) {
                settleExtra.setReal_name(confirmPaymentBean.getName());
            }
            if (!TextUtils.isEmpty(confirmPaymentBean.getFront())) {
                settleExtra.setDoc1_token(confirmPaymentBean.getFront());
            }
            if (!TextUtils.isEmpty(confirmPaymentBean.getReverse())) {
                settleExtra.setDoc2_token(confirmPaymentBean.getReverse());
            }
            if (!TextUtils.isEmpty(confirmPaymentBean.getHand())) {
                settleExtra.setDoc3_token(confirmPaymentBean.getHand());
            }
        }
        // The bank token goes into doc4, the same slot that the identity results in
        // onActivityResult copy forward.
        if (needBankPhoto && !TextUtils.isEmpty(confirmPaymentBean.getBankFront())) {
            getBankPhotoText().setText("已上传");
            settleExtra.setDoc4_token(confirmPaymentBean.getBankFront());
        }
        if (!TextUtils.isEmpty(confirmPaymentBean.getRemark())) {
            getRemarkEdit().setText(confirmPaymentBean.getRemark());
        }
    }

    /**
     * With no phone numbers on the buy model the whole product-number block is hidden. Otherwise
     * the numbers appear in a two-column grid whose span sizes come from HeaderSpanSizeLookup.
     */
    private void initPhoneList() {
        List<PhoneModel> phones = buyModel == null ? null : buyModel.getPhonesV2();
        if (phones == null || phones.size() == 0) {
            findView(R.id.ll_product).setVisibility(View.GONE);
        } else {
            RecyclerView recyclerView = findView(R.id.rv_product);
            final GridLayoutManager manager = new GridLayoutManager(activity, 2);
            recyclerView.setLayoutManager(manager);
            manager.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
            CommonAdapter<PhoneModel> adapter = new ConfirmPaymentNumberAdapter();
            adapter.setData(phones);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Must run only after cartModel holds its final figures; showCalculateResult calls it once the
     * prices are known. The adapter is told whether the buy model carries a team id.
     */
    private void initProductList() {
        //初始化商品列表
        RecyclerView recyclerView = findView(R.id.rv_product_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        CommonAdapter<CartListModel> adapter = new ConfirmPaymentProductAdapter(!TextUtils.isEmpty(getGroupBuyCode()));
        List<CartListModel> list = new ArrayList<>();
        list.add(cartModel);
        adapter.setData(list);
        recyclerView.setAdapter(adapter);
        // The seller name is substituted into the format_seller_label string.
        getCompanyNameText().setText(String.format(UIHelper.getString(R.string.format_seller_label), cartModel.getCompanyName()));
    }

    /**
     * The order of steps matters: loadBuyModel must run first because every visibility flag below
     * and fillBuyerInfo read the fields it sets. calculatePrice runs last, since its callback
     * expects cartModel to exist.
     */
    @Override
    protected void initViews() {
        // Stays invisible until showCalculateResult has the prices, so half-filled data is never
        // shown.
        rootView.setVisibility(View.INVISIBLE);
        loadBuyModel();
        //缓存页面数据
        confirmPaymentBean = ConfirmPaymentBean.getInstance();
        //设置下单截止时间
        getCloseTimeText().setText(String.format(UIHelper.getString(R.string.address_close_time), orderCloseTime));
        // The school row appears for either school mode; the identity row appears when ID info or
        // documents are needed.
        findView(R.id.ll_address).setVisibility(relatedSchool || needSelectSchool ? View.VISIBLE : View.GONE);
        findView(R.id.ll_discount).setVisibility(needDocument || needIdInfo ? View.VISIBLE : View.GONE);
        //上传银行卡照片
        findView(R.id.rl_bank_photo).setVisibility(needBankPhoto? View.VISIBLE : View.GONE);
        // The UIM row needs both a DianXin class model and the buy model's UIM flag.
        findView(R.id.ll_uim).setVisibility(dianXinProduct && needUimCode ? View.VISIBLE : View.GONE);
        // The "newDianxinBuyPass" class model hides the address divider and the remark label.
        if(buyModel!=null && TextUtils.equals("newDianxinBuyPass", getDeliveryTime())){
            findView(R.id.divider_address).setVisibility(View.GONE);
            findView(R.id.tv_remark_label).setVisibility(View.GONE);
        }

        // 是否需要地址
        findView(R.id.ll_address_switch).setVisibility(noAddressRequired ? View.GONE : View.VISIBLE);
        // These branches decide the final visibility of ll_address_switch. With no address
        // required the switch row is shown and InvoiceToggleListener handles taps; otherwise the
        // switch is forced open and the address block is shown directly.
        if (noAddressRequired) {
            findView(R.id.ll_address_switch).setVisibility(View.VISIBLE);
            getInvoiceSwitch().setOnClickListener(new InvoiceToggleListener(this));
        } else {
            getInvoiceSwitch().setOpened(true);
            findView(R.id.ll_address_switch).setVisibility(View.GONE);
            findView(R.id.ll_invoice_address).setVisibility(View.VISIBLE);
        }
        // The coupon switch and the coupon input each get a listener that receives this fragment.
        getCouponSwitch().setOnClickListener(new CouponToggleListener(this));

        getCouponInput().addTextChangedListener(new CouponInputWatcher(this));
        initPhoneList();
        fillBuyerInfo();
        //计算产品价格
        if (presenter != null && buyModel != null) {
            // The result arrives asynchronously in showCalculateResult. Without a buy model no
            // calculation is made and the page stays invisible.
            presenter.calculatePrice(cartModel, buyModel.getPhonesV2());
        }
    }

    public TextView getInvoiceTypeText() {
        return findView(R.id.tv_invoice_type);
    }

    /**
     * tv_invoice_type2 holds the selected school name, set from loadBuyModel when there is a
     * single option and from request 28.
     */
    @Override
    public TextView getInvoiceTypeView() {
        return findView(R.id.tv_invoice_type2);
    }
    /**
     * txt_remarks holds the buyer phone: getContactPhone reads it and fillBuyerInfo restores it.
     */
    @Override
    public EditText getRemarkInput() {
        return findView(R.id.txt_remarks);
    }
    public EditText getRemarkEdit() {
        return findView(R.id.et_remark);
    }

    /**
     * et_invoice_title holds the buyer name: getAddressId reads it and fillBuyerInfo restores it.
     */
    @Override
    public EditText getInvoiceTitleInput() {
        return findView(R.id.et_invoice_title);
    }

    @Override
    public EditText getCouponInput() {
        return findView(R.id.et_coupon);
    }

    public TextView getAddressText() {
        return findView(R.id.tv_address);
    }

    /**
     * tv_discount shows the identity upload status text that the real-name pages return as "des".
     */
    @Override
    public TextView getDiscountView() {
        return findView(R.id.tv_discount);
    }

    public TextView getInstallmentText() {
        return findView(R.id.tv_installment);
    }

    /**
     * tv_total_price receives the text returned by the scanner page (request 14).
     */
    @Override
    public TextView getTotalPriceView() {
        return findView(R.id.tv_total_price);
    }

    public TextView getCompanyNameText() {
        return findView(R.id.tv_company_name);
    }

    public TextView getCloseTimeText() {
        return findView(R.id.tv_order_close_time);
    }

    public ImageView getPayTypeIcon() {
        return findView(R.id.iv_pay_type_icon);
    }

    public TextView getPayTypeText() {
        return findView(R.id.tv_pay_type);
    }

    public TextView getPayMoneyText() {
        return findView(R.id.tv_need_pay);
    }

    public LinearLayout getInstallmentLayout() {
        return findView(R.id.ll_installment);
    }

    @Override
    public SwitchView getCouponSwitch() {
        return findView(R.id.sv_coupon);
    }

    @Override
    public SwitchView getInvoiceSwitch() {
        return findView(R.id.sv_invoice);
    }

    public TextView getBankPhotoText() {
        return findView(R.id.tv_bank_photo);
    }

    /**
     * Price choice, for example: in a group buy with the selected spec at product price 100, head
     * price 80 and group price 90, an empty team id gives a final price of 80 and a set team id
     * gives 90. Outside group buys the final price equals the spec price, or the model's final
     * price when there is no spec.
     */
    private void loadBuyModel() {
        buyModel = ConfirmDataHolder.getInstance().getBuyModel();
        if (buyModel != null) {
            // Invoicing is allowed only when getIsInvoice returns exactly 1.
            needInvoice = 1 == buyModel.getIsInvoice();
            // getDeliveryTime returns the buy model's class model here, because buyModel was just
            // checked as non-null.
            dianXinProduct = ProductType.DianXinMix.getValue().equals(getDeliveryTime())
                    || ProductType.DianXin.getValue().equals(getDeliveryTime())|| ProductType.DianXinBuyPass.getValue().equals(getDeliveryTime())
                    ||ProductType.DianXinSelf.getValue().equals(getDeliveryTime())
                    ||ProductType.Daoshiwenwen.getValue().equals(getDeliveryTime());
            needIdInfo = buyModel.isNeedIDInfo();
            needDocument = buyModel.isNeedDocument();
            needBankPhoto = buyModel.isNeedBankPhoto();
            paySupport = buyModel.getPaySupport();
            CartListModel cart = new CartListModel();
            double price;
            double finalPrice;
            BuyModel.SpecBean spec = buyModel.getSpec();
            String id;
            // In a group buy the id falls back to the buy model's gid when there is no selected
            // spec or its id is empty. Without a selection the price is 0 and the final price
            // equals it.
            if (isGroupBuy()) {
                id = spec == null || spec.getSelect() == null || TextUtils.isEmpty(spec.getSelect().getId())
                        ? buyModel.getGid() : spec.getSelect().getId();
                price = spec == null || spec.getSelect() == null ? 0 : spec.getSelect().getProductPrice();
                finalPrice = spec == null || spec.getSelect() == null ? price :
                        (TextUtils.isEmpty(buyModel.getTeamId()) ? spec.getSelect().getHeadPrice() : spec.getSelect().getGroupbuyPrice());
            } else {
                // Outside group buys the spec id is used, or the buy model's pid when there is no
                // spec.
                id = spec == null ? buyModel.getPid() : spec.getId();
                price = spec == null ? buyModel.getFinalPrice() : spec.getPrice();
                finalPrice = price;
            }
            // The same id fills both id and productId of the cart row.
            cart.setId(id);
            cart.setProductId(id);
            cart.setClassModel(getDeliveryTime());
            cart.setImagePath(buyModel.getImageUrl());
            cart.setProductName(buyModel.getName());
            cart.setSku(spec == null ? "" : spec.getName());
            cart.setAmount(buyModel.getAmount());
            cart.setProductPrice(price);
            cart.setProductFinalPrice(finalPrice);
            cart.setShippingFee(buyModel.getShippingFee());
            cart.setCompanyName(buyModel.getCompanyName());
            cartModel = cart;

            customParams = buyModel.getCustomParams();
            orderCloseTime = buyModel.getOrderCloseTime();
            noAddressRequired = buyModel.isNoAddressRequired();
            needUimCode = buyModel.isNeedUIMCode();
            relatedSchool = buyModel.isRelatedSchool();
            needSelectSchool = buyModel.isNeedToSelectSchool();

            List<BuyModel.SchoolOption> options = buyModel.getSelectSchoolOptions();
            //如果只有一个选择，默认选择这个
            if(options != null&& options.size() == 1){
                // With exactly one school option it is preselected, so submit sends it without the
                // user opening the chooser.
                schoolIndex = 0;
                getInvoiceTypeView().setText(options.get(0).getName());
            }
        }
    }

    /**
     * Index into the buy model's school options. At -1 submit sends an empty string; otherwise it
     * sends the chosen option as JSON.
     */
    int schoolIndex = -1;//选中的学校，提交订单时使用

    /**
     * Prefilled into the account dialog; RemarkInputCallback receives what the user types.
     */
    String phoneAccount = "";

    /**
     * 弹出翼支付账号的输入窗口
     */
    private void showAlipayAccountInput() {
        // The input only accepts exactly 11 characters of phone type, and passing false as
        // allowEmptyInput keeps the confirm button disabled while the field is empty. It is
        // reached from showWarning when payType is 2.
        new MaterialDialog.Builder(activity)
                .title("翼支付账号")
                .content("请输入当前设备登录翼支付的手机号")
                .inputType(InputType.TYPE_CLASS_PHONE)
                .inputRange(11, 11)
                .input("手机号码", phoneAccount, false, new RemarkInputCallback(this))
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * 弹出分期付款窗口
     */
    private void showInstallmentDialog() {
        // The adapter is built on first open and given the current list on every open; the click
        // listener is re-attached on every open.
        if (installmentAdapter == null) {
            installmentAdapter = new TabAdapter();
        }
        installmentAdapter.setData(installmentInfos);
        installmentAdapter.setOnItemClickListener(new ItemClickAdapterListener(this));
        // The dialog's positive button is handled by ConfirmClickListener, which receives this
        // fragment.
        new MaterialDialog.Builder(activity)
                .title("请选择分期")
                .adapter(installmentAdapter, new LinearLayoutManager(activity))
                .positiveText(R.string.ok)
                .onPositive(new ConfirmClickListener(this))
                .show();
    }

    /**
     * 打开发票页面
     */
    private void openInvoicePage() {
        // The current type and title are passed so the invoice page can start from them; its
        // answer comes back under request 12.
        Intent intent = new Intent(activity, InvoiceActivity.class);
        intent.putExtra("KEY_INVOICE_TYPE", invoiceType);
        intent.putExtra("KEY_INVOICE_TITLE", invoiceTitle);
        activity.startActivityForResult(intent, 12);
    }

    /**
     * 跳转订单详情页
     *
     * @param status --支付状态
     */
    private void openOrderDetail(int status) {
        // Any open OrderDetailActivity is closed first, so only one instance is left. orderSn is
        // set in showWarning.
        TaskManager.getInstance().close(OrderDetailActivity.class);
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("KEY_ORDER_SN", orderSn);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    /**
     * Returns the DianXin flag computed in loadBuyModel.
     */
    @Override
    public boolean isInvoiceEnabled() {
        return dianXinProduct;
    }

    /**
     * Returns the buy model's need-ID-info flag.
     */
    @Override
    public boolean isInvoiceRequired() {
        return needIdInfo;
    }

    /**
     * Returns the buy model's need-bank-photo flag.
     */
    @Override
    public boolean isDeliveryRequired() {
        return needBankPhoto;
    }

    /**
     * True only while the installment row is visible, which showCalculateResult sets when the
     * calculation returned installment options.
     */
    @Override
    public boolean isReadyToSubmit() {
        return findView(R.id.rl_installment).getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isPaymentAgreed() {
        return needDocument;
    }

    /**
     * Returns the chosen installment count, or -1 when none has been picked since the last price
     * calculation.
     */
    @Override
    public int getInvoiceType() {
        return installmentNum;
    }

    private void dismissPayDialog() {
        UIHelper.safeDismissDialog(payDialog);
    }

    @Override
    public OrderParams.Settle.SettleExtra getSettleExtra() {
        return settleExtra;
    }

    @Override
    public AddressBean getAddress() {
        return address;
    }

    @Override
    public int getPayMode() {
        return payType;
    }

    /**
     * Both the counter name here and the counter id in getCouponCode come from ConfirmDataHolder,
     * not from the views.
     */
    @Override
    public String getPayType() {
        return ConfirmDataHolder.getInstance().getCounterName();
    }

    /**
     * Reads the start-group flag straight from the holder's buy model instead of the cached
     * buyModel field.
     */
    @Override
    public boolean isUseBalance() {
        return ConfirmDataHolder.getInstance().getBuyModel().isbStartGroup();
    }

    @Override
    public String getCouponId() {
        return getCouponInput().getText().toString();
    }

    /**
     * Returns the text of the address label, which shows the detail address of the chosen
     * AddressBean.
     */
    @Override
    public String getUserName() {
        return getAddressText().getText().toString();
    }

    /**
     * Returns the text of et_invoice_title, the field that holds the buyer name.
     */
    @Override
    public String getAddressId() {
        return getInvoiceTitleInput().getText().toString();
    }

    @Override
    public String getContactPhone() {
        return getRemarkInput().getText().toString();
    }

    /**
     * Returns the logged-in user's id from SKApplication's user model.
     */
    @Override
    public String getCartJson() {
        return SKApplication.getUserModel().getUser().getUserid();
    }

    @Override
    public List<ParamModel> getParamList() {
        return customParams;
    }

    @Override
    public boolean isGroupBuy() {
        return ConfirmDataHolder.getInstance().isGroupBuy();
    }

    @Override
    public String getGroupBuyCode() {
        return ConfirmDataHolder.getInstance().getBuyModel().getTeamId();
    }

    @Override
    public String getMessage() {
        // Always returns a string; an empty remark gives "".
        String txt = getRemarkEdit().getText().toString();
        return TextUtils.isEmpty(txt) ? "" : txt;
    }

    /**
     * Returns the invoice type ordinal chosen on the invoice page.
     */
    @Override
    public int getCouponCount() {
        return invoiceType;
    }

    /**
     * Returns the buy model's mission id, or "" when there is no buy model.
     */
    @Override
    public String getInvoiceTitle() {
        return buyModel == null ? "" : buyModel.getMissionId();
    }

    /**
     * Returns the invoice title chosen on the invoice page.
     */
    @Override
    public String getOrderNote() {
        return invoiceTitle;
    }

    /**
     * The bank-back-photo requirement is stored on the singleton before launch, because the bank
     * page reads it from there. The result returns as request 10.
     */
    @Override
    public void resetPaymentState() {
        Intent intent = new Intent(activity, NetworkBankActivity.class);
        ConfirmPaymentBean.getInstance().setNeedBankBack(buyModel.isNeedBankBackPhoto());
        activity.startActivityForResult(intent, 10);
    }

    /**
     * Copies only non-empty values, so clearing a field here never erases an older cached value.
     * Called before leaving for a sub-page so that fillBuyerInfo can restore the fields.
     */
    public void saveToConfirmBean() {
        if (!TextUtils.isEmpty(getAddressId())) {
            confirmPaymentBean.setBuyerName(getAddressId());
        }
        if (!TextUtils.isEmpty(getContactPhone())) {
            confirmPaymentBean.setBuyerPhone(getContactPhone());
        }
        if (address != null) {
            confirmPaymentBean.setAddress(address);
        }
        if (!TextUtils.isEmpty(settleExtra.getReal_name())) {
            confirmPaymentBean.setName(settleExtra.getReal_name());
        }
        if (!TextUtils.isEmpty(settleExtra.getIdCard())) {
            confirmPaymentBean.setId(settleExtra.getIdCard());
        }
        if (!TextUtils.isEmpty(settleExtra.getDoc1_token())) {
            confirmPaymentBean.setFront(settleExtra.getDoc1_token());
        }
        if (!TextUtils.isEmpty(settleExtra.getDoc2_token())) {
            confirmPaymentBean.setReverse(settleExtra.getDoc2_token());
        }
        if (!TextUtils.isEmpty(settleExtra.getDoc3_token())) {
            confirmPaymentBean.setHand(settleExtra.getDoc3_token());
        }
        if (!TextUtils.isEmpty(settleExtra.getDoc4_token())) {
            confirmPaymentBean.setBankFront(settleExtra.getDoc4_token());
        }
        if (!TextUtils.isEmpty(getMessage())) {
            confirmPaymentBean.setRemark(getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_payment;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    /**
     * The school chooser takes precedence over the related-school page when both flags are set.
     * The list selection is handled by InvoiceTypeSelectionCallback.
     */
    @Override
    public void loadAddress() {
        if(needSelectSchool) {
            // List order matches the option indexes, so the position picked in the dialog can
            // serve as schoolIndex.
            final List<BuyModel.SchoolOption> data = buyModel.getSelectSchoolOptions();
            List<String> names = new ArrayList<>();
            for (BuyModel.SchoolOption option : data) {
                names.add(option.getName());
            }
            new MaterialDialog.Builder(activity)
                    .title("请选择")
                    .items(names)
                    .itemsCallback(new InvoiceTypeSelectionCallback(this)).show();
        }else if(relatedSchool){
            Intent intent = new Intent(activity, RelatedSchoolActivity.class);
            activity.startActivityForResult(intent, 28);
        }
    }

    /**
     * The counter id from ConfirmDataHolder is what the presenter receives as the coupon code.
     */
    @Override
    public String getCouponCode() {
        return ConfirmDataHolder.getInstance().getCounterId();
    }

    /**
     * Returns the buy model's class model, or "default" when there is no buy model.
     */
    @Override
    public String getDeliveryTime() {
        return buyModel == null ? "default" : buyModel.getClassModel();
    }

    /**
     * Each requestCode matches the code passed in this class's startActivityForResult calls,
     * except 1000 and the Pingpp code, which carry payment outcomes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is checked before the RESULT_OK filter because cancelled and other result
        // codes must still lead to the order page: RESULT_OK means success, RESULT_CANCELED means
        // cancel, and anything else means failure.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                onPaySucceeded();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onPayCancelled();
            } else {
                onPayFailed();
            }
            return;
        }
        // Every other request is ignored unless it returned RESULT_OK; the branches below then
        // read data without a null check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 12) {
            // A missing type falls back to InvoiceType.None, which shows the not-required string.
            invoiceType = data.getIntExtra("KEY_INVOICE_TYPE", InvoiceType.None.ordinal());
            invoiceTitle = data.getStringExtra("KEY_INVOICE_TITLE");
            int strRes;
            switch (InvoiceType.parse(invoiceType)) {
                case Company:
                    strRes = R.string.format_invoice_company;
                    break;
                case Personal:
                    strRes = R.string.format_invoice_personal;
                    break;
                default:
                    strRes = R.string.format_invoice_not_required;
                    break;
            }
            getInvoiceTypeText().setText(strRes);
        } else if (requestCode == 16) {
            // The address page returns the AddressBean as JSON under DETAIL_ADDRESS.
            address = JSON.parseObject(data.getStringExtra("DETAIL_ADDRESS"), AddressBean.class);
            getAddressText().setText(address.getDetailAddress());
        } else if (requestCode == 1013) {
            // On the 已上传 marker settleExtra is rebuilt from the singleton, with the old doc4 bank
            // token copied in first. For example, a bank token stored earlier survives, while
            // identity fields from a previous card type are dropped.
            String des = data.getStringExtra("des");
            String token = settleExtra.getDoc4_token();
            getDiscountView().setText(des);
            if(TextUtils.equals("已上传", des)){
                settleExtra = new OrderParams.Settle.SettleExtra();
                settleExtra.setDoc4_token(token);
                ConfirmPaymentBean bean = ConfirmPaymentBean.getInstance();
                settleExtra.setCardType(bean.getType());
                // The fields depend on the card type. A passport sends first and last name plus
                // the ID; an enterprise sends the name, company name and the ID as credit code. An
                // ID card sends three document tokens, name and ID; any other type sends name and
                // ID only.
                if(bean.getType().equals(CardType.PASSPORT.getType())){
                    settleExtra.setFirstName(bean.getFirstName());
                    settleExtra.setSecondName(bean.getLastName());
                    settleExtra.setIdCard(bean.getId());
                } else if (bean.getType().equals(CardType.ENTERPRISE.getType())){
                    settleExtra.setReal_name(bean.getName());
                    settleExtra.setCorpName(bean.getEnterprise());
                    settleExtra.setCreditCode(bean.getId());
                }else if(bean.getType().equals(CardType.IDCARD.getType())){
                    settleExtra.setDoc1_token(bean.getFront());
                    settleExtra.setDoc2_token(bean.getReverse());
                    settleExtra.setDoc3_token(bean.getHand());
                    settleExtra.setReal_name(bean.getName());
                    settleExtra.setIdCard(bean.getId());
                }else{
                    settleExtra.setReal_name(bean.getName());
                    settleExtra.setIdCard(bean.getId());
                }
            }
        }  else if (requestCode == 1015) {//网络实名认证
            // Same rebuild as request 1013, except that a bizNo extra, when present, is also
            // stored.
            String des = data.getStringExtra("des");
            String token = settleExtra.getDoc4_token();
            getDiscountView().setText(des);
            if(TextUtils.equals("已上传", des)){
                settleExtra = new OrderParams.Settle.SettleExtra();
                settleExtra.setDoc4_token(token);
                ConfirmPaymentBean bean = ConfirmPaymentBean.getInstance();
                settleExtra.setCardType(bean.getType());
                // Checked with hasExtra so that an absent bizNo leaves the new settleExtra's value
                // untouched.
                if(data.hasExtra("bizNo")){
                    settleExtra.setBizNo(data.getStringExtra("bizNo"));
                }
                if(bean.getType().equals(CardType.PASSPORT.getType())){
                    settleExtra.setFirstName(bean.getFirstName());
                    settleExtra.setSecondName(bean.getLastName());
                    settleExtra.setIdCard(bean.getId());
                } else if (bean.getType().equals(CardType.ENTERPRISE.getType())){
                    settleExtra.setReal_name(bean.getName());
                    settleExtra.setCorpName(bean.getEnterprise());
                    settleExtra.setCreditCode(bean.getId());
                }else if(bean.getType().equals(CardType.IDCARD.getType())){
                    settleExtra.setDoc1_token(bean.getFront());
                    settleExtra.setDoc2_token(bean.getReverse());
                    settleExtra.setDoc3_token(bean.getHand());
                    settleExtra.setReal_name(bean.getName());
                    settleExtra.setIdCard(bean.getId());
                }else{
                    settleExtra.setReal_name(bean.getName());
                    settleExtra.setIdCard(bean.getId());
                }
            }
        } else if (requestCode == 10) {//银行信息
            // The label is set to 已上传 on any OK result, but doc4 is replaced only when the
            // singleton holds a non-empty bank token.
            getBankPhotoText().setText("已上传");
            String token = ConfirmPaymentBean.getInstance().getBankFront();
            if(!TextUtils.isEmpty(token)){
                settleExtra.setDoc4_token(token);
            }
        }else if(requestCode == 28){//所属学校
            // Only the label changes here; schoolIndex is left as it was.
            String name = data.getStringExtra("schoolName");
            getInvoiceTypeView().setText(name);
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {//ping ++ 支付回调
            // The Pingpp result string selects the outcome: "success" and "cancel" map directly,
            // and any other value counts as a failure.
            String result = data.getExtras().getString("pay_result");
            // "success" 支付成功，"cancel" 用户取消，其余按支付失败处理
            switch (result) {
                case "success":
                    onPaySucceeded();
                    break;
                case "cancel":
                    onPayCancelled();
                    break;
                default:
                    onPayFailed();
                    break;
            }
        } else if (requestCode == 14) {
            // The scanner page returns its text under "result", and it is shown in the total price
            // view.
            String result = data.getExtras().getString("result");
            getTotalPriceView().setText(result);
        }
    }

    /**
     * Both branches wire the same rows to this fragment's onClick. The difference is ll_pay_type,
     * which is wired only when enabled, so a preset payment method cannot be changed.
     */
    private void setPayTypeOptions(boolean enable) {
        if (enable) {
            setClickListenerByIds(this, new int[]{R.id.ll_invoice_address, R.id.ll_invoice, R.id.ll_address,
                    R.id.ll_discount, R.id.rl_bank_photo, R.id.tv_submit, R.id.ll_installment, R.id.ll_pay_type, R.id.ll_scanner});
        } else {
            setClickListenerByIds(this, new int[]{R.id.ll_invoice_address, R.id.ll_invoice, R.id.ll_discount,
                    R.id.ll_address, R.id.rl_bank_photo, R.id.tv_submit, R.id.ll_installment, R.id.ll_scanner});
            // Passing a null listener takes the click handler off the pay-type row.
            setClickListenerByIds(null, new int[]{R.id.ll_pay_type});
        }
    }

    /**
     * Requires payDialogView to be inflated; it is called only from showPayTypeDialog and from the
     * dialog's own rows. Exactly one check mark is shown per index from 0 to 4, and any other
     * index hides all five.
     */
    private void selectPayType(int index) {
        payType = index;
        findChildView(payDialogView, R.id.iv_alipay_checked).setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        findChildView(payDialogView, R.id.iv_wechat_checked).setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        findChildView(payDialogView, R.id.iv_baofu_checked).setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        findChildView(payDialogView, R.id.iv_delivery_checked).setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        findChildView(payDialogView, R.id.iv_free_checked).setVisibility(index == 4 ? View.VISIBLE : View.GONE);
        updatePayTypeView(index);
    }

    /**
     * 更新选择支付页面的显示
     *
     * @param index
     */
    private void updatePayTypeView(int index) {
        // Also sets payType, so the preset chosen in showCalculateResult decides the charge
        // channel even if the dialog is never opened. An index outside 0 to 4 clears the icon and
        // shows the prompt.
        payType = index;
        if (index == 0) {
            getPayTypeIcon().setImageResource(R.drawable.ic_pay_type_alipay);
            getPayTypeText().setText("支付宝");
        } else if (index == 1) {
            getPayTypeIcon().setImageResource(R.drawable.ic_pay_type_wechat);
            getPayTypeText().setText("微信支付");
        } else if (index == 2) {
            getPayTypeIcon().setImageResource(R.drawable.ic_pay_type_bestpay);
            getPayTypeText().setText("翼支付");
        } else if (index == 3) {
            getPayTypeIcon().setImageResource(R.drawable.ic_pay_type_delivery);
            getPayTypeText().setText("货到付款");
        } else if (index == 4) {
            getPayTypeIcon().setImageResource(R.drawable.ic_pay_type_free);
            getPayTypeText().setText("0元支付");
        } else {
            getPayTypeIcon().setImageBitmap(null);
            getPayTypeText().setText("请选择");
        }
    }

    @Override
    public void onClick(View view) {
        // Rows on the page and rows inside the pay dialog share this one handler.
        switch (view.getId()) {
            case R.id.ll_address: {
                loadAddress();
                break;
            }
            case R.id.ll_invoice: {
                if (needInvoice) {
                    openInvoicePage();
                } else {
                    UIHelper.showToast("该商品暂不能开发票");
                }
                break;
            }
            case R.id.ll_installment: {
                showInstallmentDialog();
                break;
            }
            case R.id.ll_pay_type: {
                showPayTypeDialog(payType);
                break;
            }
            case R.id.rl_bank_photo: {
                resetPaymentState();
                break;
            }
            case R.id.ll_invoice_address: {
                // The current address goes out as JSON (null while unset) and returns under
                // request 16.
                AddressActivity.start(activity, 16, JSON.toJSONString(address), true, false);
                break;
            }
            case R.id.ll_discount: {
                refreshOrderAmount();
                break;
            }
            case R.id.tv_submit: {
                // The school option is serialized only when one was chosen; with an index of -1 an
                // empty string is sent.
                presenter.submitOrder(cartModel, buyModel.getPhonesV2(), noAddressRequired, needUimCode, relatedSchool, needSelectSchool,
                        schoolIndex == -1? "" : JSON.toJSONString(buyModel.getSelectSchoolOptions().get(schoolIndex)));
                break;
            }
            case R.id.ll_scanner: {
                Intent intent = new Intent(activity, CaptureActivity.class);
                activity.startActivityForResult(intent, 14);
                break;
            }
            // Each dialog row records its index, updates the summary row and closes the dialog.
            case R.id.ll_alipay: {
                selectPayType(0);
                dismissPayDialog();
                break;
            }
            case R.id.ll_wechat: {
                selectPayType(1);
                dismissPayDialog();
                break;
            }
            case R.id.ll_baofu: {
                selectPayType(2);
                dismissPayDialog();
                break;
            }
            case R.id.ll_delivery: {
                selectPayType(3);
                dismissPayDialog();
                break;
            }
            case R.id.ll_free: {
                selectPayType(4);
                dismissPayDialog();
                break;
            }
        }
    }

    /**
     * The dialog is built once; later calls only show it and re-mark the current selection. The
     * WeChat and Baofu rows are always hidden, and the delivery row needs paySupport of "cod" or
     * "both".
     */
    public void showPayTypeDialog(int payType) {
        if (payDialog == null) {
            payDialog = new Dialog(activity, R.style.transparent_white_bg);
            payDialog.setCanceledOnTouchOutside(true);
            payDialogView = LayoutInflater.from(activity).inflate(R.layout.pay_type_layout, null);
            findChildView(payDialogView, R.id.ll_alipay).setOnClickListener(this);
            findChildView(payDialogView, R.id.ll_wechat).setOnClickListener(this);
            findChildView(payDialogView, R.id.ll_baofu).setOnClickListener(this);
            findChildView(payDialogView, R.id.ll_delivery).setOnClickListener(this);
            findChildView(payDialogView, R.id.ll_free).setOnClickListener(this);
            findChildView(payDialogView, R.id.ll_delivery).setVisibility("cod"
                    .equalsIgnoreCase(paySupport) || "both".equalsIgnoreCase(paySupport) ? View.VISIBLE : View.GONE);
            // Using the cart's final price plus shipping: 0 + 0 hides the alipay row and shows the
            // free row, while 10 + 0 shows alipay (unless paySupport is "cod") and hides free.
            findChildView(payDialogView, R.id.ll_alipay).setVisibility("cod"
                    .equalsIgnoreCase(paySupport) || cartModel.getProductFinalPrice() + cartModel.getShippingFee() == 0 ? View.GONE : View.VISIBLE);
            findChildView(payDialogView, R.id.ll_wechat).setVisibility(View.GONE);
            findChildView(payDialogView, R.id.ll_baofu).setVisibility(View.GONE);
            findChildView(payDialogView, R.id.ll_free).setVisibility(cartModel.getProductFinalPrice()+cartModel.getShippingFee() > 0 ? View.GONE : View.VISIBLE);
            payDialog.setContentView(payDialogView);
            // The window is stretched to full width and pinned to the bottom, so the dialog opens
            // as a bottom sheet with its own animation.
            Window window = payDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.dialog_contact_us_anim);
        }
        // Selection is applied after show so the check marks match the payType passed in.
        payDialog.show();
        selectPayType(payType);
    }

    @Override
    public void showPayQrCode(String payString) {
        // The pay string is handed to the bestpay PaymentTask, started from the host activity.
        new com.bestpay.app.PaymentTask(activity).pay(payString);
    }

    /**
     * Order number received in showWarning; every order-detail launch sends it.
     */
    String orderSn;

    @Override
    public void showWarning(String sn) {
        orderSn = sn;
        if (payType == 0) {
            presenter.chargeHangDian(orderSn, "alipay");
        } else if (payType == 1) {
            presenter.chargeHangDian(orderSn, "wx");
        } else if(payType == 2){
            // Index 2 does not charge yet; it first asks for the account phone number through the
            // input dialog.
            showAlipayAccountInput();
        } else if(payType == 3){
            presenter.chargeHangDian(orderSn, "cod");
        } else if(payType == 4){
            presenter.chargeHangDian(orderSn, "free");
        } else {
            presenter.chargeHangDian(orderSn, "");
        }
    }

    @Override
    public void onCodOrderPlaced() {
        openOrderDetail(24);
        closeHost();
    }

    @Override
    public void onFreeOrderPlaced(){
        openOrderDetail(25);
        closeHost();
    }

    @Override
    public void showPayUrl(String payUrl) {
        // Only displays the URL in a dialog; the page stays open.
        new MaterialDialog.Builder(activity)
                .title(R.string.hangdian_pay_url)
                .content(payUrl)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * 打开实名认证页面
     */
    @Override
    public void refreshOrderAmount() {

        // Uses the v2 real-name page (1015) when openIdenv2 is on and a phone number exists or the
        // class model is "newDianxinBuyPass"; otherwise the v1 page (1013). Requires buyModel to be
        // non-null.
        if(buyModel.isOpenIdenv2() && ((buyModel.getPhone() != null && !TextUtils.isEmpty(buyModel.getPhone().getPhone()))||"newDianxinBuyPass".equals(getDeliveryTime()))){
            Intent intent = new Intent(activity, NetworkRegisterActivity2.class);
            // The v2 page receives only the YZWH and GZT flags, and its result returns as request
            // 1015.
            ConfirmPaymentBean bean = ConfirmPaymentBean.getInstance();
            bean.setOpenYzwh(buyModel.isOpenYzwh());
            bean.setOpenGzt(buyModel.isOpenGzt());
            activity.startActivityForResult(intent, 1015);
            return;
        }

        // The v1 page also receives the ID, photo, class model and group-buy flags, and its result
        // returns as request 1013. buyModel must be non-null here.
        Intent intent = new Intent(activity, NetworkRegisterActivity.class);
        ConfirmPaymentBean bean = ConfirmPaymentBean.getInstance();
        bean.setOpenYzwh(buyModel.isOpenYzwh());
        bean.setNeedId(needIdInfo);
        bean.setNeedPhoto(needDocument);
        bean.setOpenGzt(buyModel.isOpenGzt());
        bean.setClassModel(getDeliveryTime());
        bean.setGroupBuy(isGroupBuy());
        activity.startActivityForResult(intent, 1013);
    }

    /**
     * The presenter is stopped after the base destroy when it was ever delivered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onStop();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showLoading() {
        try {
            // The dialog is created once and reused. A failure while showing is logged instead of
            // thrown.
            if (loadingDialog == null) {
                loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
            }
            loadingDialog.show();
        } catch (Exception exception) {
            LogUtils.e("Exception:%s", exception);
        }
    }

    @Override
    public void onResult(ConfirmPaymentPresenter presenter) {
        // The presenter is delivered here rather than created by the fragment.
        this.presenter = presenter;
    }

    /**
     * 计算商品价格完成后的回调
     *
     * @param calculateModel
     */
    @Override
    public void showCalculateResult(CalculateModel calculateModel) {
        // Handles the calculateModel result. It shows the amount due, switches installment mode,
        // recomputes the cart row, redraws the product list and then chooses the payment preset
        // before revealing the page.
        getPayMoneyText().setText(UIHelper.getPrice(calculateModel.getOrderPayMoney()));
        installmentInfos = calculateModel.getInstallmentInfos();
        // Without installments the pay-type row is used. With installments the coupon switch is
        // forced on and hidden, and the pay-type row is hidden in favour of the installment row.
        if (installmentInfos == null || installmentInfos.size() == 0) {
            findView(R.id.rl_installment).setVisibility(View.GONE);
            findView(R.id.ll_pay_type).setVisibility(View.VISIBLE);
        } else {
            getCouponSwitch().setOpened(true);
            getInstallmentLayout().setVisibility(View.VISIBLE);
            findView(R.id.rl_installment).setVisibility(View.VISIBLE);
            findView(R.id.sv_coupon).setVisibility(View.GONE);
            findView(R.id.ll_pay_type).setVisibility(View.GONE);
        }
        // The installment choice is cleared on each result, since the options may have changed.
        resetInstallment();

        //设置订单价钱
        double price = calculateModel.getOrderPayMoney() - calculateModel.getOrderShippingFee();
        // The product price is the total minus shipping, floored at 0: 120 due with 10 shipping
        // gives 110, and 5 due with 10 shipping gives 0.
        cartModel.setProductFinalPrice(price<0? 0:price);
        cartModel.setShippingFee(calculateModel.getOrderShippingFee());
        initProductList();
        // An empty payment value leaves the choice to price and paySupport. Any other value
        // presets a method and locks the pay-type row, except for unknown values, which leave it
        // open.
        payment = buyModel.getPayment();
        if (TextUtils.isEmpty(payment)) {
            // For example, with nothing due, no phone and paySupport "both", the row stays open
            // with the earlier selection. With "cod" it locks to delivery, and with anything else
            // it locks to the free method.
            if (calculateModel.getOrderPayMoney() == 0 && (buyModel.getPhone() == null || TextUtils.isEmpty(buyModel.getPhone().getPhone()))) {
                //0元且没有号码时，按支持的付款方式显示
                if (TextUtils.isEmpty(buyModel.getPaySupport())) {
                    updatePayTypeView(4);
                    setPayTypeOptions(false);
                } else {
                    String support = buyModel.getPaySupport();
                    switch (support) {
                        case "cod":
                            updatePayTypeView(3);
                            setPayTypeOptions(false);
                            break;
                        case "both":
                            setPayTypeOptions(true);
                            break;
                        default:
                            updatePayTypeView(4);
                            setPayTypeOptions(false);
                            break;
                    }
                }
            } else {
                //传入的值为空，而且还有价格时，直接显示支付按钮
                updatePayTypeView(-1);
                setPayTypeOptions(true);
            }
        } else {

            // Only the exact strings listed are recognised; the switch is case-sensitive.
            switch (payment) {
                case "cod":
                    updatePayTypeView(3);
                    setPayTypeOptions(false);
                    break;
                case "both":
                    // With nothing due, "both", "alipay_wap", "wx" and "bestpay" all lock to the
                    // free method (4). "both" otherwise locks to delivery (3).
                    if(calculateModel.getOrderPayMoney() == 0){
                        updatePayTypeView(4);
                    }else{
                        updatePayTypeView(3);
                    }
                    setPayTypeOptions(false);
                    break;
                case "alipay_wap":
                    if(calculateModel.getOrderPayMoney() == 0){
                        updatePayTypeView(4);
                    }else{
                        updatePayTypeView(0);
                    }
                    setPayTypeOptions(false);
                    break;
                case "wx":
                    if(calculateModel.getOrderPayMoney() == 0){
                        updatePayTypeView(4);
                    }else{
                        updatePayTypeView(1);
                    }
                    setPayTypeOptions(false);
                    break;
                case "bestpay":
                    if(calculateModel.getOrderPayMoney() == 0){
                        updatePayTypeView(4);
                    }else{
                        updatePayTypeView(2);
                    }
                    setPayTypeOptions(false);
                    break;
                case "free":
                    updatePayTypeView(4);
                    setPayTypeOptions(false);
                    break;
                default: {
                    updatePayTypeView(-1);
                    setPayTypeOptions(true);
                }
            }
        }
        // Revealed only here, after the preset is applied, which pairs with the hiding in
        // initViews.
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the count reported through getInvoiceType and shows principal-plus-fee and count
     * through format_installment.
     */
    public void selectInstallment(InstallmentInfosModel model) {
        installmentNum = model.getInstallmentNum();
        getInstallmentText().setText(String.format(UIHelper.getString(R.string.format_installment)
                , model.getPrinAndFee(), model.getInstallmentNum()));
    }

    /**
     * 支付失败时带上提示信息跳转订单详情
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        // Uses the same status 23 as onPayFailed but also passes the message to the order page.
        openOrderDetailWithMessage(23,message);
        closeHost();
    }

    /**
     * Same flow as openOrderDetail, with a "message" extra added.
     */
    private void openOrderDetailWithMessage(int status,String message) {
        TaskManager.getInstance().close(OrderDetailActivity.class);
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("KEY_ORDER_SN", orderSn);
        intent.putExtra("status", status);
        intent.putExtra("message",message);
        activity.startActivity(intent);
    }

    /**
     * 显示支付宝扫码支付的二维码
     *
     * @param orderId
     * @param qrCodeUrl --需要显示的二维码地址
     */
    @Override
    public void updateOrderNote(final String orderId, String qrCodeUrl) {
        try {
            // The code is encoded at the qr_code_width size. On a WriterException only a log entry
            // is written and no dialog appears.
            Bitmap bitmap = QrCodeEncoder.createQrCode(qrCodeUrl, UIHelper.getPixel(R.dimen.qr_code_width), false);
            ImageView imageView = new ImageView(activity);
            int padding = UIHelper.getPixel(R.dimen.qr_code_padding);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setImageBitmap(bitmap);
            // The dialog cannot be dismissed except through its button, which
            // OrderDetailClickListener handles with the given order id.
            new MaterialDialog.Builder(activity)
                    .title("请打开支付宝扫描")
                    .customView(imageView, false)
                    .cancelable(false)
                    .positiveText(R.string.ok)
                    .onPositive(new OrderDetailClickListener(this, orderId))
                    .show();
        } catch (WriterException exception) {
            LogUtils.e("Exception:%s", exception);
        }
    }
}
