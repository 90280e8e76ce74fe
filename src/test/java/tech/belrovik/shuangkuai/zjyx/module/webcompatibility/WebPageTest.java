/*
 * Tests the product web page's JS bridge by calling JsBridge methods directly, as the page script
 * would. Each argument is a URL-encoded JSON string built by arg. openProductPage must run first,
 * because it sets both the page and bridge fields. The tests then check the dialogs, toasts,
 * started screens and backend counter rows that follow. The sharing test starts a local host for
 * the short-link domain and stops it in a finally block, so a failed assertion does not leave it
 * running.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import stub.outside.OutsideHosts;
import stub.outside.ShortLinkStandIn;
import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmDataHolder;
import tech.belrovik.shuangkuai.zjyx.module.confirmpayment.ConfirmPaymentActivity;
import tech.belrovik.shuangkuai.zjyx.module.createqrcode.CreateQrCodeActivity;
import tech.belrovik.shuangkuai.zjyx.module.mall.MallScreens;
import tech.belrovik.shuangkuai.zjyx.module.paymentmethod.PaymentMethodActivity;
import tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2.PosterProductActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

/** A product's in-app web page and what the page asks of the app through its JS bridge ("Android"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WebPageTest {

    private AppDriver app;
    /**
     * Both fields are null until openProductPage sets them.
     */
    private WebCompatibilityActivity page;
    private WebCompatibilityFragment.JsBridge bridge;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Opens a product's page as the mall does, and takes the bridge the page script talks to. */
    private void openProductPage(String id, String classModel) {
        Activity main = MallScreens.openMain(app);
        // Opens the product page from the main screen in the same way the mall does.
        CommonsUtils.toProduct(main, id, "2001", false, classModel);
        page = (WebCompatibilityActivity) app.next(3000);
        WebView web = page.findViewById(R.id.x5_web_view_x5);
        // The trailing "&" stops a shorter id from matching a longer one: "pid=p1&" is not found
        // in a URL holding "pid=p12&".
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("pid=" + id + "&"));
        // The object the page registered under the name "Android" with addJavascriptInterface.
        bridge = (WebCompatibilityFragment.JsBridge) shadowOf(web).getJavascriptInterface("Android");
    }

    /** A bridge argument as the page sends it: a name, a dot, the URL-encoded JSON. */
    private static String arg(String json) throws Exception {
        // For example, arg("{\"id\": \"p4\"}") gives "params.%7B%22id%22%3A+%22p4%22%7D", where
        // URLEncoder turns the space into "+".
        return "params." + URLEncoder.encode(json, "UTF-8");
    }

    private JSONObject counter(String favId) {
        for (Object row : app.backend.table("counters")) {
            if (favId.equals(((JSONObject) row).getString("favId"))) {
                return (JSONObject) row;
            }
        }
        // A missing counter fails the test with the counter's favId as the message.
        throw new AssertionError(favId);
    }

    private MaterialDialog counterDialog() {
        // Waits up to five seconds for a showing dialog that has a list.
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.latestDialog() != null
                && MallScreens.latestDialog().isShowing() && MallScreens.latestDialog().getRecyclerView() != null, 5000));
        return MallScreens.latestDialog();
    }

    @Test
    public void putsTheProductOnAndOffTheCountersItListsAndRefusesWhenNoneIsLeft() throws Exception {
        openProductPage("p4", "dianxin");
        bridge.addToStorage(arg("{\"id\": \"p4\"}"));
        MaterialDialog choose = counterDialog();
        // The dialog lists only counters that do not yet hold the product, here both of them, in
        // this order.
        assertEquals(java.util.Arrays.asList("手机专柜", "宽带专柜"), MallScreens.texts(choose.getRecyclerView()));
        MallScreens.chooseItem(app, choose, "手机专柜");
        MallScreens.chooseItem(app, choose, "宽带专柜");
        choose.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(MallScreens.waitFor(app, () -> "上架成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(counter("f1").getJSONArray("productIds").contains("p4"));
        assertTrue(counter("f2").getJSONArray("productIds").contains("p4"));

        // on every counter already: nothing left to put it on
        bridge.addToStorage(arg("{\"id\": \"p4\"}"));
        assertTrue(MallScreens.waitFor(app, () -> "暂无可用的柜台列表，快去管理柜台吧".equals(ShadowToast.getTextOfLatestToast()), 5000));

        bridge.removeForStorage(arg("{\"id\": \"p4\"}"));
        MaterialDialog remove = counterDialog();
        // Removing opens a new dialog, not the earlier one.
        assertTrue(remove != choose);
        MallScreens.chooseItem(app, remove, "宽带专柜");
        remove.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(MallScreens.waitFor(app, () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Taking p4 off one counter leaves it on the other.
        assertFalse(counter("f2").getJSONArray("productIds").contains("p4"));
        assertTrue(counter("f1").getJSONArray("productIds").contains("p4"));
    }

    @Test
    public void buysNowThroughTheAgreementOrStraightToTheOrderAndPaysByNumber() throws Exception {
        openProductPage("p12", "default");
        // The JSON is left unclosed so each call can append its own fields and the closing brace.
        String buy = "{\"pid\": \"p12\", \"name\": \"蓝牙耳机\", \"classModel\": \"default\", \"amount\": 1, \"finalPrice\": 157, \"paySupport\": \"both\"";
        // Without an agreement, buying goes straight to ConfirmPaymentActivity, and the purchase
        // is read back from the ConfirmDataHolder singleton.
        bridge.buyNow(arg(buy + "}"));
        Activity confirm = app.next(3000);
        assertTrue(confirm instanceof ConfirmPaymentActivity);
        assertEquals("蓝牙耳机", ConfirmDataHolder.getInstance().getBuyModel().getName());
        confirm.finish();

        // With agreement HTML, AgreementActivity opens first and loads that HTML into its WebView.
        bridge.buyNow(arg(buy + ", \"agreement\": \"<p>购机服务协议：保修一年</p>\"}"));
        Activity agreement = app.next(3000);
        assertTrue(agreement instanceof AgreementActivity);
        assertTrue(AppDriver.texts(agreement).contains("服务协议"));
        WebView text = agreement.findViewById(R.id.wv);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("购机服务协议：保修一年"));

        // Paying by order number opens PaymentMethodActivity with the number under KEY_PAYMENT_SN.
        bridge.payNowBySn(arg("{\"sn\": \"SN2026001\"}"));
        Activity pay = app.next(3000);
        assertTrue(pay instanceof PaymentMethodActivity);
        assertEquals("SN2026001", pay.getIntent().getStringExtra("KEY_PAYMENT_SN"));
    }

    @Test
    public void sharesTheProductAsPosterShortLinkAndQrCode() throws Exception {
        ShortLinkStandIn links = new ShortLinkStandIn();
        // Serves the v7.ink host from links, which records each short address against the long URL
        // it was made for.
        OutsideHosts hosts = new OutsideHosts().host("v7.ink", links).start();
        try {
            openProductPage("p9", "default");
            String share = "{\"url\": \"https://m.shop.example/zjyx/product/default.html?pid=p9\", \"name\": \"星耀5G手机\","
                    + " \"imageList\": [\"https://img.example/p9.jpg\"], \"finalPrice\": 2704, \"productType\": \"product\"";
            bridge.toShare(arg(share + "}"));
            // The share sheet opens asynchronously, so the looper runs before the latest dialog is
            // read.
            app.idle();
            MaterialDialog sheet = MallScreens.latestDialog();
            assertEquals("分享方式", sheet.getTitleView().getText().toString());
            MallScreens.chooseItem(app, sheet, "分享海报");
            Activity poster = app.next(3000);
            assertTrue(poster instanceof PosterProductActivity);
            assertTrue(poster.getIntent().getStringExtra("json").contains("星耀5G手机"));
            poster.finish();

            bridge.toShare(arg(share + "}"));
            app.idle();
            MallScreens.chooseItem(app, "复制短链");
            ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            assertTrue(MallScreens.waitFor(app, () -> clipboard.getPrimaryClip() != null
                    && clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("http://v7.ink/"), 5000));
            // Looking the copied short link up in links gives back the product's own URL.
            assertEquals("https://m.shop.example/zjyx/product/default.html?pid=p9",
                    links.links.get(clipboard.getPrimaryClip().getItemAt(0).getText().toString()));

            // With shareType qrcode there is no sheet, and CreateQrCodeActivity opens at once with
            // the product URL under "key".
            bridge.toShare(arg(share + ", \"shareType\": \"qrcode\"}"));
            Activity qrcode = app.next(3000);
            assertTrue(qrcode instanceof CreateQrCodeActivity);
            assertEquals("https://m.shop.example/zjyx/product/default.html?pid=p9", qrcode.getIntent().getStringExtra("key"));
        } finally {
            hosts.stop();
        }
    }
}
