/*
 * Drives the Huabei instalment screens end to end under Robolectric against app.backend, with a
 * fresh sign-in for each test. orderScreen opens ConfirmOrderActivity for product p3. calculate
 * then fills price and credit, picks 6 terms and waits for the answer. Most tests call these two
 * in that order before filling the customer fields and submitting. A submitted order leads to
 * HuaBeiPayActivity, and the tests read the newest row of the backend "orders" table to check what
 * was stored. The zone test starts from the main toolbox instead, and the last test walks through
 * the refusals met when steps are skipped.
 */
package tech.belrovik.shuangkuai.zjyx.module.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.find;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.later;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.shows;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.tap;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.text;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.huabei.ConfirmOrderActivity;
import tech.belrovik.shuangkuai.zjyx.module.huabei.HuaBeiActivity;
import tech.belrovik.shuangkuai.zjyx.module.huabei.huabeipay.HuaBeiPayActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.CaptureActivity;

/** Huabei instalments: the zone of brands and products, the instalment order, and paying its sub-orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class HuabeiTest {

    /**
     * Built and signed in by start before every test and stopped by stop after it, so no test
     * inherits another test's session or backend rows.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        app.signIn("13800000001", "sales2024");
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Sets the text directly, without key events; text watchers registered on the field still
     * fire, because setText notifies them.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The instalment order screen, as a product of the zone opens it. */
    private Activity orderScreen() {
        // Opening the screen by intent with productId "p3" reaches the same screen a zone product
        // opens. The "12期" check makes sure the term choices are on screen before callers type
        // into it.
        Activity order = app.start(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("productId", "p3"));
        assertTrue(order instanceof ConfirmOrderActivity);
        assertTrue(shows(order, "12期"));
        return order;
    }

    /** Price 3000 with 2000 of Huabei credit over 6 terms, calculated. */
    private void calculate(Activity order) {
        // Price goes in before the credit amount, and the term is tapped last. The result view
        // must then read ¥2000.0, the credit amount typed here. waitFor polls for it because the
        // answer arrives after later(600) lets time pass.
        type(order, R.id.confirm_price_input, "3000");
        type(order, R.id.confirm_installment_input, "2000");
        tap(order, "6期");
        later(600);
        assertTrue(waitFor(() -> "¥2000.0".equals(text(order, R.id.confirm_fee_view))));
    }

    @Test
    public void browsesBrandsAndProductsOfTheHuabeiZone() {
        Activity main = app.start(MainActivity.class);
        // The toolbox tab is opened first; only then can the "花呗分期" entry be found and tapped.
        main.findViewById(R.id.rb_main_toolbox).performClick();
        tap(main, "花呗分期");
        Activity zone = app.next(3000);
        assertTrue(zone instanceof HuaBeiActivity);
        assertTrue(shows(zone, "华为"));
        assertTrue(shows(zone, "OPPO"));
        // the first brand's Huabei products only, no telecom plans
        assertTrue(shows(zone, "千元5G手机"));
        assertNull(find(zone, "畅享5G套餐 128元"));

        // Choosing 小米 replaces the product list: its product appears and the first brand's product
        // is gone.
        tap(zone, "小米");
        assertTrue(shows(zone, "青春版5G手机"));
        assertNull(find(zone, "千元5G手机"));
        tap(zone, "青春版5G手机");
        // Tapping a product must open the order screen with that product's id, p10, in the intent.
        Activity order = app.next(3000);
        assertTrue(order instanceof ConfirmOrderActivity);
        assertEquals("p10", order.getIntent().getStringExtra("productId"));
    }

    @Test
    public void placesInstalmentOrderAndPaysItsSubOrdersByQrCode() throws Exception {
        Activity order = orderScreen();
        calculate(order);
        // 2000 of 3000 on credit, 1000 in cash; 4.5% fee over 6 terms
        assertEquals("¥1000.0", text(order, R.id.confirm_period_view));
        // The figures follow from the inputs: 3000 − 2000 = 1000 paid in cash, 2000 × 4.5% = 90 as
        // the fee, and (2000 + 90) / 6 = 348.33 per term.
        assertEquals("¥90.0", text(order, R.id.confirm_monthly_pay_view));
        assertEquals("¥348.33", text(order, R.id.confirm_total_amount_view));

        type(order, R.id.confirm_customer_name_input, "刘女士");
        type(order, R.id.confirm_phone_input, "13912345678");
        type(order, R.id.confirm_product_name_input, "华为");
        type(order, R.id.confirm_model_input, "Mate 60");
        // the code is scanned from the box
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        order.findViewById(R.id.button_scan).performClick();
        Intent scan = Screens.nextIntent();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        Activity capture = app.start(scan);
        // After the capture screen finishes, returnTo hands it back to the order screen, and the
        // scanned text must then fill the code field.
        Screens.scan(capture, "6901234567892");
        assertTrue(waitFor(capture::isFinishing));
        Screens.returnTo(order, scan, capture);
        assertEquals("6901234567892", text(order, R.id.confirm_code_input));
        order.findViewById(R.id.button_apply).performClick();

        Activity pay = app.next(5000);
        assertTrue(pay instanceof HuaBeiPayActivity);
        // The newest row of "orders" is the order just placed. Its type must be 5, and its first
        // product must carry the scanned barcode.
        JSONArray orders = app.backend.table("orders");
        JSONObject stored = orders.getJSONObject(orders.size() - 1);
        assertEquals(5, stored.getIntValue("type"));
        assertEquals("6901234567892", stored.getJSONArray("products").getJSONObject(0).getString("barCode"));
        // 2090.00 is the credit amount plus the 90 fee. The cast chain fails the test if the QR
        // view holds no bitmap drawable.
        assertTrue(shows(pay, "华为 Mate 60 花呗6期:￥2090.00"));
        assertEquals("下一步请支付差价", text(pay, R.id.next));
        assertNotNull(((BitmapDrawable) ((ImageView) pay.findViewById(R.id.qrcode)).getDrawable()).getBitmap());

        // nothing is paid, so the payment check keeps the first sub-order
        pay.findViewById(R.id.next).performClick();
        assertTrue(waitFor(() -> "请先扫描二维码为华为 Mate 60 花呗6期进行付款".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(shows(pay, "华为 Mate 60 花呗6期:￥2090.00"));
        assertEquals(0, stored.getIntValue("status"));
    }

    @Test
    public void paysSubOrdersOfAnOrderFromItsOwnCodes() {
        // Same order as the previous test, but with the code typed into the field, so the camera
        // and capture screen are not involved.
        Activity order = orderScreen();
        calculate(order);
        type(order, R.id.confirm_customer_name_input, "刘女士");
        type(order, R.id.confirm_phone_input, "13912345678");
        type(order, R.id.confirm_product_name_input, "华为");
        type(order, R.id.confirm_model_input, "Mate 60");
        type(order, R.id.confirm_code_input, "6901234567892");
        order.findViewById(R.id.button_apply).performClick();
        // Only the wait for the next screen matters here. The test goes on from the stored order
        // rather than from that screen.
        app.next(5000);
        JSONArray orders = app.backend.table("orders");
        JSONObject stored = orders.getJSONObject(orders.size() - 1);

        // the order list's pay button: mode 2 asks a fresh code for the sub-order
        Activity pay = app.start(new Intent(RuntimeEnvironment.getApplication(), HuaBeiPayActivity.class).putExtra("mode", 2)
                .putExtra("orderId", stored.getString("sn"))
                .putExtra("json", "[{\"subOrderNo\":\"" + stored.getString("sn") + "-2\",\"subject\":\"差价\",\"payMoney\":1000}]"));
        assertTrue(shows(pay, "差价:￥1000.00"));
        assertEquals("完成支付", text(pay, R.id.next));
        // a fresh trade for the sub-order, not the one made with the order
        assertTrue(waitFor(() -> !stored.getJSONArray("products").getJSONObject(1).getString("subTransactionNo").endsWith("T0")));
    }

    @Test
    public void refusesToSubmitBeforeACalculationOrWithAWrongPhone() {
        Activity order = orderScreen();
        type(order, R.id.confirm_customer_name_input, "刘女士");
        // A seven-digit phone is refused before any other check, even though no term has been
        // picked yet.
        type(order, R.id.confirm_phone_input, "1391234");
        order.findViewById(R.id.button_apply).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(order, R.id.confirm_phone_input, "13912345678");
        type(order, R.id.confirm_product_name_input, "华为");
        type(order, R.id.confirm_model_input, "Mate 60");
        type(order, R.id.confirm_code_input, "6901234567892");
        type(order, R.id.confirm_price_input, "3000");
        type(order, R.id.confirm_installment_input, "2000");
        // Every field is now filled except the term, so the refusal moves on to the missing term
        // choice.
        order.findViewById(R.id.button_apply).performClick();
        assertEquals("请先选择分期期数", ShadowToast.getTextOfLatestToast());
        tap(order, "3期");
        // picked, but the calculation has not answered yet
        order.findViewById(R.id.button_apply).performClick();
        assertEquals("请先进行计算", ShadowToast.getTextOfLatestToast());
        // The count is taken here, so the last assertion proves that the one successful submit
        // adds exactly one order row.
        int before = app.backend.table("orders").size();
        later(600);
        assertTrue(waitFor(() -> find(order, "¥2000.0") != null));
        order.findViewById(R.id.button_apply).performClick();
        assertTrue(app.next(5000) instanceof HuaBeiPayActivity);
        assertEquals(before + 1, app.backend.table("orders").size());
    }
}
