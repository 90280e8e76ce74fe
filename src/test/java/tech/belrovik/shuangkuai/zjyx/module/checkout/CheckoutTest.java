/*
 * Drives the order confirm screen end to end inside Robolectric, signed in through AppDriver, with
 * OutsideHosts serving the OSS bucket and the map district search. Each test seeds
 * ConfirmDataHolder with buy data the way a product page would, opens ConfirmPaymentActivity,
 * works its widgets and the dialogs and screens it opens, then reads the newest row of the
 * backend's orders table and the intent of the screen started next. The shared holders are cleared
 * before every test. The hosts are stopped before the app. Helpers poll with app.waitFor, because
 * pricing and submission answer asynchronously.
 */
package tech.belrovik.shuangkuai.zjyx.module.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.outside.AmapStandIn;
import stub.outside.OssStandIn;
import stub.outside.OutsideHosts;
import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.model.BuyModel;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmDataHolder;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentBean;
import tech.belrovik.shuangkuai.zjyx.module.address.AddressActivity;
import tech.belrovik.shuangkuai.zjyx.module.confirmpayment.AutoGraphActivity;
import tech.belrovik.shuangkuai.zjyx.module.confirmpayment.ConfirmPaymentActivity;
import tech.belrovik.shuangkuai.zjyx.module.invoice.InvoiceActivity;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.paymentmethod.PaymentMethodActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

/**
 * Confirming, submitting and paying an order: the confirm screen that the product pages open
 * (they fill ConfirmDataHolder from the page's buy data, then start it), against the backend
 * stand-in and the OSS stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * Made fresh in start and stopped in stop, so no test sees another's session, backend rows or
     * open activities.
     */
    private AppDriver app;
    private OutsideHosts hosts;
    /**
     * Kept in a field so a test can look at the uploaded objects by key after an order is
     * submitted.
     */
    private OssStandIn oss;

    @Before
    public void start() throws Exception {
        // Sign-in comes first, so every later request and upload in the test runs as this account.
        app = new AppDriver();
        app.signIn("13800000001", "sales2024");
        // Both holders are process-wide singletons; clearing them keeps buy data, group-buy flags
        // or an agreement image from an earlier test out of this one.
        ConfirmDataHolder.clear();
        ConfirmPaymentBean.clear();
        oss = new OssStandIn();
        // The outside hosts start after sign-in and are stopped first in stop, the reverse order.
        hosts = new OutsideHosts().host(OssStandIn.HOST, oss).host("restapi.amap.com", new AmapStandIn()).start();
    }

    @After
    public void stop() {
        // Hosts go down before the app, so no app request is left waiting on a host that is
        // already gone.
        hosts.stop();
        app.stop();
    }

    /** What the product page does with its buy data (WebJsBridge.queryOrderStatus), then the screen it opens. */
    private Activity buy(String buyJson, boolean groupBuy) {
        // The holder must be filled before the activity starts, because the confirm screen reads
        // it when it opens.
        ConfirmDataHolder.getInstance().setBuyModel(JSON.parseObject(buyJson, BuyModel.class));
        ConfirmDataHolder.getInstance().setGroupBuy(groupBuy);
        Activity confirm = app.start(ConfirmPaymentActivity.class);
        // The price and the submit button appear only after the screen has priced the order, so
        // the helper waits up to 5 s instead of reading the views straight after start.
        assertTrue(app.waitFor(() -> view(confirm, R.id.tv_need_pay).getRootView() != null
                && confirm.findViewById(R.id.tv_submit).isShown(), 5000));
        return confirm;
    }

    private static TextView view(Activity activity, int id) {
        // Casts without a check, so it must only be used for ids whose views are TextViews
        // (EditTexts count).
        return (TextView) activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return view(activity, id).getText().toString();
    }

    /** Lets delayed work (the 500 ms recalculation after typing) run, then waits for the answer. */
    private void later(long millis) {
        // Advancing the paused main looper's clock by the given time lets postDelayed work run.
        // For example, 600 ms covers the 500 ms recalculation delay; a smaller value would leave
        // the old price showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The newest showing dialog with this title (a loading dialog may come and go first). */
    private MaterialDialog dialog(String title) {
        // Matching on the title skips a loading dialog that can be the latest one for a moment.
        // Fails with the title as the message if no such dialog shows within 5 s.
        assertTrue(title, app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()), 5000));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The next screen the app starts, not started here (its intent). */
    private Intent nextIntent() {
        // A one-slot array lets the polling lambda store the intent it took, since a lambda can
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call hands over a
        // different started screen. An intent without a component is taken and skipped.
        assertTrue(app.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null, 8000));
        return started[0];
    }

    /**
     * On the address screen that the confirm screen opened: picks the regions level by level (AMap's
     * district search, its stand-in on the outside hosts), types the rest and confirms; the screen's
     * result goes back to the confirm screen.
     */
    private void enterAddress(Activity confirm, Intent request, String province, String city, String area, String street, String detail) {
        // Guards against being handed the intent of some other screen.
        assertEquals(AddressActivity.class.getName(), request.getComponent().getClassName());
        Activity address = app.start(request);
        // Selectors and regions are paired by index, so the levels are picked in order: province,
        // city, area, then street.
        int[] selectors = {R.id.tv_select_province, R.id.tv_select_city, R.id.tv_select_area, R.id.tv_select_street};
        String[] regions = {province, city, area, street};
        for (int i = 0; i < selectors.length; i++) {
            address.findViewById(selectors[i]).performClick();
            Screens.tapInDialog(regions[i]);
            // Checks that each pick showed on its selector before the next level is opened.
            assertEquals(regions[i], text(address, selectors[i]));
        }
        ((EditText) address.findViewById(R.id.et_detail_address)).setText(detail);
        address.findViewById(R.id.tv_submit).performClick();
        // Hands the address screen's result back to the confirm screen as the answer to this
        // request.
        Screens.returnTo(confirm, request, address);
    }

    private JSONObject lastOrder() {
        JSONArray orders = app.backend.table("orders");
        // The newest order is the last row. The table must not be empty, so tests call this only
        // after a submit has created an order.
        return orders.getJSONObject(orders.size() - 1);
    }

    /**
     * Fills the two fields the confirm screen requires before it will submit; tests call it before
     * any submit.
     */
    private void fillBuyer(Activity confirm) {
        ((EditText) confirm.findViewById(R.id.et_invoice_title)).setText("陈先生");
        ((EditText) confirm.findViewById(R.id.txt_remarks)).setText("13912345678");
    }

    @Test
    public void confirmPricesTheOrderChecksCouponsAndOffersInstalments() {
        Activity confirm = buy("{\"pid\":\"p3\",\"name\":\"千元5G手机\",\"classModel\":\"default\",\"amount\":1,\"finalPrice\":999,"
                + "\"companyName\":\"爽快通讯营业厅\",\"orderCloseTime\":30,\"phonesV2\":[{\"phone\":\"13511112222\"},{\"phone\":\"13511113333\"}]}", false);
        // 999 + 10 shipping; the product pays by Huabei instalments
        assertEquals("￥1009.00", text(confirm, R.id.tv_need_pay));
        // The instalment row shows only for products sold by instalment, as this one is.
        assertTrue(confirm.findViewById(R.id.rl_installment).isShown());
        assertTrue(AppDriver.texts(confirm).contains("13511113333"));
        confirm.findViewById(R.id.ll_installment).performClick();
        // Confirming the picker with its default choice selects a term, which the later instalment
        // text assumes.
        dialog("请选择分期").getActionButton(DialogAction.POSITIVE).performClick();

        ((EditText) confirm.findViewById(R.id.et_coupon)).setText("SK50");
        // Typing the code starts a delayed recalculation, so the looper is moved past its delay
        // before waiting for the new price: 1009 − 50 = 959.
        later(600);
        assertTrue(app.waitFor(() -> "￥959.00".equals(text(confirm, R.id.tv_need_pay)), 5000));
        // the picker reopened offers the terms of the new price: 3 terms of 959 with 2.3% fee
        confirm.findViewById(R.id.ll_installment).performClick();
        dialog("请选择分期").getActionButton(DialogAction.POSITIVE).performClick();
        // 959 / 3 = 319.667, and the 2.3% fee 959 × 0.023 = 22.057 split over 3 gives 7.352. The
        // sum 327.019 rounds to 327.02.
        assertEquals("每期¥327.02，共3期", text(confirm, R.id.tv_installment));

        // a code that does not exist is refused and the price goes back
        ((EditText) confirm.findViewById(R.id.et_coupon)).setText("NOSUCH");
        later(600);
        // An unknown code removes the discount, so the price goes back to 999 + 10 = 1009.
        assertTrue(app.waitFor(() -> "￥1009.00".equals(text(confirm, R.id.tv_need_pay)), 5000));
        assertEquals("当前商品无法享用该优惠", ShadowToast.getTextOfLatestToast());

        confirm.findViewById(R.id.ll_installment).performClick();
        MaterialDialog terms = dialog("请选择分期");
        // Only one term count, 3, is offered for this price.
        assertEquals(3, terms.getRecyclerView().getAdapter().getItemCount());
        terms.getActionButton(DialogAction.POSITIVE).performClick();
        // 3 terms of 1009 with 2.3% fee: 336.33 + 7.74 each
        assertEquals("每期¥344.07，共3期", text(confirm, R.id.tv_installment));
    }

    @Test
    public void submitsSignedNormalOrderWithInvoiceAddressAndRemarkThenCashOnDelivery() throws Exception {
        // the agreement page captured the agreement, then opened the signature pad
        ConfirmDataHolder.getInstance().setBuyModel(JSON.parseObject("{\"pid\":\"p12\",\"name\":\"蓝牙耳机\",\"classModel\":\"default\","
                + "\"amount\":2,\"finalPrice\":157,\"isInvoice\":1,\"paySupport\":\"both\",\"agreement\":\"https://h5.example/agreement\"}", BuyModel.class));
        // The agreement page's capture is simulated with a blank 200×300 bitmap put in the holder
        // before the signature pad opens.
        ConfirmDataHolder.getInstance().setAgreementImage(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888));
        Activity pad = app.start(AutoGraphActivity.class);
        assertTrue(Screens.laidOut(pad, R.id.signatureContainer));
        pad.findViewById(R.id.auto_graph_tv_save).performClick();
        // Saving before any stroke is refused with a toast, and the pad stays open.
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
        View signature = pad.findViewById(R.id.signature_view);
        long now = SystemClock.uptimeMillis();
        // One down-move-up stroke with rising event times is drawn, the least that makes the
        // signature non-empty.
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 90, 50, 0));
        pad.findViewById(R.id.auto_graph_tv_save).performClick();
        Bitmap signed = ConfirmDataHolder.getInstance().getAgreementImage();
        // A height over the agreement image's 300 shows that saving wrote a new, taller image back
        // to the holder.
        assertTrue(signed.getHeight() > 300);

        // The confirm screen is the activity the pad started after saving; it is taken within 3 s.
        Activity confirm = app.next(3000);
        assertTrue(confirm instanceof ConfirmPaymentActivity);
        // Two items at 157 each give 314.00, with no shipping line in this total.
        assertTrue(app.waitFor(() -> "￥314.00".equals(text(confirm, R.id.tv_need_pay)), 5000));
        fillBuyer(confirm);
        ((EditText) confirm.findViewById(R.id.et_remark)).setText("工作日送货");

        confirm.findViewById(R.id.ll_invoice).performClick();
        Intent request = nextIntent();
        assertEquals(InvoiceActivity.class.getName(), request.getComponent().getClassName());
        Activity invoice = app.start(request);
        invoice.findViewById(R.id.Rbtn_fragmentInvoice_needInvoice).performClick();
        invoice.findViewById(R.id.Rbtn_fragmentInvoice_company).performClick();
        ((EditText) invoice.findViewById(R.id.ETxt_fragmentInvoice_invoiceTitle)).setText("爽快科技有限公司");
        invoice.findViewById(R.id.tv_toolbar_menu).performClick();
        // The invoice screen's result carries the company invoice back, and the confirm screen
        // shows its type.
        Screens.returnTo(confirm, request, invoice);
        assertEquals("公司发票", text(confirm, R.id.tv_invoice_type));

        confirm.findViewById(R.id.ll_invoice_address).performClick();
        enterAddress(confirm, nextIntent(), "广东省", "深圳市", "南山区", "粤海街道", "科技园1号");
        assertEquals("广东省深圳市南山区粤海街道科技园1号", text(confirm, R.id.tv_address));

        confirm.findViewById(R.id.tv_submit).performClick();
        // Even though the product supports both ways of paying, submit is refused until one is
        // picked.
        assertEquals("请先选择付款方式", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.ll_pay_type).performClick();
        // The payment picker is the dialog shown last, so it is read right after the click without
        // waiting.
        Dialog payTypes = ShadowDialog.getLatestDialog();
        payTypes.findViewById(R.id.ll_delivery).performClick();
        assertEquals("货到付款", text(confirm, R.id.tv_pay_type));

        confirm.findViewById(R.id.tv_submit).performClick();
        Intent detail = nextIntent();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A cash-on-delivery order opens the order detail with status 24; the bad value -1 makes a
        // missing extra fail.
        assertEquals(24, detail.getIntExtra("status", -1));

        JSONObject order = lastOrder();
        assertEquals(detail.getStringExtra("KEY_ORDER_SN"), order.getString("sn"));
        // The stored amount matches the screen's total, 2 × 157.
        assertEquals(314.0, order.getDoubleValue("payMoney"), 0.001);
        assertEquals("陈先生", order.getString("buyerName"));
        assertEquals("工作日送货", order.getString("memo"));
        assertEquals("爽快科技有限公司", order.getString("invoiceTitle"));
        assertEquals("cod", order.getString("channel"));
        // A cash-on-delivery order is stored with status 1, unlike the paid-later orders below,
        // which stay at 0.
        assertEquals(1, order.getIntValue("status"));
        // the signed agreement is in the bucket, under the key the order names
        JSONObject sign = order.getJSONArray("customParams").getJSONObject(0);
        assertEquals("agreementSign", sign.getString("paramCode"));
        // The parameter value holds more than the object key, so the key is cut from where the
        // signed-in account's folder name begins.
        String key = sign.getString("paramValue").substring(sign.getString("paramValue").indexOf("13800000001/"));
        assertTrue(oss.objects.containsKey(key));
        // The uploaded signed agreement is stored under that key and is not empty.
        assertTrue(oss.objects.get(key).length > 0);
    }

    @Test
    public void submitsTelecomOrderWithItsPhoneNumbers() {
        Activity confirm = buy("{\"pid\":\"p1\",\"name\":\"畅享5G套餐 128元\",\"classModel\":\"dianxin\",\"amount\":1,\"finalPrice\":128,"
                + "\"payment\":\"cod\",\"noAddressRequired\":true,\"phonesV2\":[{\"phone\":\"13300001111\",\"phoneNumberId\":\"n1\"},{\"phone\":\"13300002222\",\"bOuterPhone\":true}]}", false);
        // A payment named in the buy data is preselected, so no picker is needed before submit.
        assertEquals("货到付款", text(confirm, R.id.tv_pay_type));
        fillBuyer(confirm);
        confirm.findViewById(R.id.tv_submit).performClick();
        assertEquals(24, nextIntent().getIntExtra("status", -1));
        JSONObject extra = lastOrder().getJSONObject("extraInfo");
        // The phone with a number id becomes the main phone; the other phone is filed under
        // viceCards.
        assertEquals("13300001111", extra.getString("phone"));
        assertEquals("13300002222", extra.getJSONArray("viceCards").getJSONObject(0).getString("phone"));
    }

    @Test
    public void placedOrderNamesItsSupplierAndOffersItsPhone() {
        // The phone permission is granted up front so the detail screen's call action shows the
        // supplier's number instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity confirm = buy("{\"pid\":\"cp1\",\"name\":\"云商平板电脑\",\"classModel\":\"default\",\"amount\":1,\"payment\":\"cod\",\"noAddressRequired\":true}", false);
        fillBuyer(confirm);
        confirm.findViewById(R.id.tv_submit).performClick();
        Activity detail = app.start(nextIntent());
        // The supplier name comes from the backend after the detail screen loads, hence the 8 s
        // wait.
        assertTrue(app.waitFor(() -> AppDriver.texts(detail).contains("供货商：浙江电信供货中心"), 8000));
        detail.findViewById(R.id.order_close).performClick();
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "057188880001".contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText()), 5000));
    }

    @Test
    public void startsGroupBuyAtTheHeadPrice() {
        Activity confirm = buy("{\"gid\":\"p2\",\"name\":\"宽带融合套餐 199元\",\"classModel\":\"default\",\"amount\":1,\"payment\":\"cod\",\"noAddressRequired\":true,"
                + "\"spec\":{\"select\":{\"id\":\"p2\",\"productPrice\":189,\"headPrice\":149,\"groupbuyPrice\":159}}}", true);
        // In a group buy the head price of the selected spec is charged: 149, not the product's
        // 189 or the group-buy 159.
        assertEquals("￥149.00", text(confirm, R.id.tv_need_pay));
        fillBuyer(confirm);
        confirm.findViewById(R.id.tv_submit).performClick();
        assertEquals(24, nextIntent().getIntExtra("status", -1));
        JSONObject order = lastOrder();
        // Starting a group buy stores type 1 and a team id made from the order number with a
        // leading t.
        assertEquals(1, order.getIntValue("type"));
        assertEquals("t" + order.getString("sn"), order.getString("teamId"));
    }

    @Test
    public void newTelecomBusinessOrderCarriesTheRegisteredIdentity() {
        Activity confirm = buy("{\"pid\":\"p4\",\"name\":\"畅享4G套餐 58元\",\"classModel\":\"newDianxinBuyPass\",\"amount\":1,"
                + "\"payment\":\"cod\",\"needIDInfo\":true}", false);
        fillBuyer(confirm);
        confirm.findViewById(R.id.ll_invoice_address).performClick();
        enterAddress(confirm, nextIntent(), "广东省", "深圳市", "福田区", "香蜜湖街道", "福田路2号");
        confirm.findViewById(R.id.tv_submit).performClick();
        // Without identity data the submit is refused with a toast and opens the registration
        // screen instead.
        assertEquals("请先填写入网资料", ShadowToast.getTextOfLatestToast());

        // the submit opened the registration screen
        Intent request = nextIntent();
        Activity register = app.start(request);
        ((EditText) register.findViewById(R.id.name_input)).setText("张三");
        ((EditText) register.findViewById(R.id.id_input)).setText("440305199003071236");
        register.findViewById(R.id.btn_submit).performClick();
        // Submitting a name and ID number closes the registration screen, and its result goes back
        // to the confirm screen.
        assertTrue(register.isFinishing());
        Screens.returnTo(confirm, request, register);
        // The confirm screen marks the identity as uploaded, and the next submit goes through.
        assertEquals("已上传", text(confirm, R.id.tv_discount));

        confirm.findViewById(R.id.tv_submit).performClick();
        assertEquals(24, nextIntent().getIntExtra("status", -1));
        JSONObject order = lastOrder();
        assertEquals("newDianxinBuyPass", order.getString("classModel"));
        assertEquals("440305199003071236", order.getJSONObject("extraInfo").getString("idCard"));
        assertEquals("张三", order.getJSONObject("extraInfo").getString("buyerRealName"));
        assertEquals("广东省深圳市福田区香蜜湖街道福田路2号", order.getString("buyerAddress"));
    }

    @Test
    public void instalmentOrderShowsItsAlipayCode() {
        Activity confirm = buy("{\"pid\":\"p3\",\"name\":\"千元5G手机\",\"classModel\":\"default\",\"amount\":1,\"finalPrice\":999,\"noAddressRequired\":true}", false);
        fillBuyer(confirm);
        confirm.findViewById(R.id.tv_submit).performClick();
        // An instalment product cannot be submitted until a term is chosen.
        assertEquals("请选择花呗分期", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.ll_installment).performClick();
        MaterialDialog terms = dialog("请选择分期");
        terms.getRecyclerView().getAdapter();
        terms.getActionButton(DialogAction.POSITIVE).performClick();
        confirm.findViewById(R.id.tv_submit).performClick();

        MaterialDialog code = dialog("请打开支付宝扫描");
        // The payment code dialog shows a generated bitmap as its custom view.
        assertNotNull(((BitmapDrawable) ((ImageView) code.getCustomView()).getDrawable()).getBitmap());
        JSONObject order = lastOrder();
        assertEquals(3, order.getIntValue("installmentNum"));
        // The order gets a transaction number when the code is made, while its status stays 0.
        assertFalse(order.getString("transactionNo").isEmpty());
        // nothing was paid
        assertEquals(0, order.getIntValue("status"));
        // Closing the code dialog opens the order's detail.
        code.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(order.getString("sn"), nextIntent().getStringExtra("KEY_ORDER_SN"));
    }

    @Test
    public void bestpayPaymentEndsUnpaid() {
        Activity confirm = buy("{\"pid\":\"p12\",\"name\":\"蓝牙耳机\",\"classModel\":\"default\",\"amount\":1,\"finalPrice\":157,\"payment\":\"bestpay\",\"noAddressRequired\":true}", false);
        assertEquals("翼支付", text(confirm, R.id.tv_pay_type));
        fillBuyer(confirm);
        confirm.findViewById(R.id.tv_submit).performClick();
        // This payment first asks for a payment account in an input dialog.
        MaterialDialog account = dialog("翼支付账号");
        account.getInputEditText().setText("13800000001");
        account.getActionButton(DialogAction.POSITIVE).performClick();

        Intent detail = nextIntent();
        // Status 21 and the cancel toast show the payment ended without paying; the order stays at
        // 0.
        assertEquals(21, detail.getIntExtra("status", -1));
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        JSONObject order = lastOrder();
        assertEquals(0, order.getIntValue("status"));
        // The transaction number is built on the order number.
        assertTrue(order.getString("transactionNo").startsWith(order.getString("sn")));
    }

    @Test
    public void pingppPaymentEndsUnpaidAndCanBeTriedAgainFromThePaymentMethods() {
        Activity confirm = buy("{\"pid\":\"p12\",\"name\":\"蓝牙耳机\",\"classModel\":\"default\",\"amount\":1,\"finalPrice\":157,\"payment\":\"alipay_wap\",\"noAddressRequired\":true}", false);
        assertEquals("支付宝", text(confirm, R.id.tv_pay_type));
        fillBuyer(confirm);
        confirm.findViewById(R.id.tv_submit).performClick();
        // This payment route also ends cancelled: status 21 and the same toast.
        assertEquals(21, nextIntent().getIntExtra("status", -1));
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        JSONObject order = lastOrder();
        // The charge id is ch_, the order number and the channel name joined with underscores.
        assertEquals("ch_" + order.getString("sn") + "_alipay", order.getString("chargeId"));
        assertEquals(0, order.getIntValue("status"));

        // the order detail's pay button
        CommonsUtils.toPay(confirm, order.getString("sn"), false);
        // toPay starts the payment methods screen for the given order number.
        Activity pay = app.next(3000);
        assertTrue(pay instanceof PaymentMethodActivity);
        pay.findViewById(R.id.viewAliPay).performClick();
        Intent detail = nextIntent();
        // Paying again from the methods screen also ends at status 21, for the same order.
        assertEquals(21, detail.getIntExtra("status", -1));
        assertEquals(order.getString("sn"), detail.getStringExtra("KEY_ORDER_SN"));
        assertEquals(0, order.getIntValue("status"));
    }
}
