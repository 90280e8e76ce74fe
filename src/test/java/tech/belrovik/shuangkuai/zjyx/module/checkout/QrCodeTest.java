/*
 * Covers the QR code screens, the health code and the credit-buy entry points, signed in afresh
 * for each test. Generated codes are read back by scan, which decodes the bitmap in an ImageView
 * with ZXing, so each test checks the encoded text itself rather than only that an image exists.
 * The save tests delete the target file, tap save, and check that nothing is written until
 * grantStorage delivers the permission result. Only then must the file exist with content. Other
 * tests reach their screens from MainActivity's tabs or start them directly.
 */
package tech.belrovik.shuangkuai.zjyx.module.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.find;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.nextIntent;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.shows;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.tap;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.authentication.AuthenticationActivity;
import tech.belrovik.shuangkuai.zjyx.module.counterqrcode.CounterQrcodeActivity;
import tech.belrovik.shuangkuai.zjyx.module.createqrcode.CreateQrCodeActivity;
import tech.belrovik.shuangkuai.zjyx.module.creditbuy.CreditBuyActivity;
import tech.belrovik.shuangkuai.zjyx.module.healthcode.HealthCodeActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.CaptureActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;

/**
 * QR codes (share cards, counter codes, scanning, the face-verification code), the health code and
 * the credit-buy screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class QrCodeTest {

    /**
     * Created and signed in by start before each test and stopped after it. One test signs in
     * again as a second user.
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

    /** The text a QR code image holds. */
    private static String scan(ImageView view) throws Exception {
        Drawable drawable = view.getDrawable();
        assertTrue(drawable instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Pixels are copied row by row into one ARGB array, with the bitmap width as stride, as
        // RGBLuminanceSource expects. HybridBinarizer turns them into black and white for
        // QRCodeReader. decode throws if no code is found, which fails the calling test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The person allows the storage permission that the screen asked for. */
    private static void grantStorage(Activity screen, int requestCode) {
        // Robolectric does not answer a permission request by itself. The test grants the
        // permission and then calls the screen's callback with the request code the screen used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void makesAShareCardAndSavesIt() throws Exception {
        Activity from = app.start(MainActivity.class);
        CommonsUtils.createQrCode(from, "千元5G手机", "https://h5.example/product/p3", "", false, 0);
        Activity card = app.next(3000);
        assertTrue(card instanceof CreateQrCodeActivity);
        ImageView code = card.findViewById(R.id.img_qr);
        assertTrue(waitFor(() -> code.getDrawable() != null));
        // the short-link service is away: the code holds the page itself
        assertEquals("https://h5.example/product/p3", scan(code));
        assertTrue(shows(card, "打开微信或支付宝扫一扫进行购买"));

        // The saved name is the URL-encoded title plus .jpg. It is deleted first so that a file
        // left from an earlier run cannot pass the existence checks.
        File saved = new File(FilesPath.PHOTO_DIR, URLEncoder.encode("千元5G手机") + ".jpg");
        saved.delete();
        card.findViewById(R.id.tv_save).performClick();
        // saved once storage may be written
        assertFalse(saved.exists());
        // The request code comes from the permission request the save tap made, so the callback
        // reaches the branch that performs the save.
        grantStorage(card, shadowOf(card).getLastRequestedPermission().requestCode);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void showsSavesAndSharesCounterCodes() throws Exception {
        // A 60 × 60 red PNG in the cache directory serves as the logo of both partners.
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "partner.png");
        Bitmap portrait = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(logo)) {
            portrait.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Map<String, String>> partners = new ArrayList<>();
        for (String name : new String[]{"小刘", "小陈"}) {
            Map<String, String> partner = new HashMap<>();
            partner.put("Name", name);
            partner.put("Logo", logo.getAbsolutePath());
            // Each partner's URL ends in the hash of its name, so the decoded code shows which
            // partner is displayed; here it is the first, 小刘.
            partner.put("Url", "https://h5.example/storage?favId=f1&partnerId=" + name.hashCode());
            partners.add(partner);
        }
        // as the counter manager opens it for the chosen partners
        Activity counter = app.start(new Intent(RuntimeEnvironment.getApplication(), CounterQrcodeActivity.class)
                .putExtra("COUNTER_NAME", "手机专柜").putExtra("COUNTER_OTHER_INFO_LIST", partners));
        assertTrue(shows(counter, "小刘"));
        ImageView code = counter.findViewById(R.id.mallQrcode);
        assertTrue(waitFor(() -> code.getDrawable() != null));
        assertEquals("https://h5.example/storage?favId=f1&partnerId=" + "小刘".hashCode(), scan(code));

        // Counter saves are named after the counter and the shown partner, joined by an
        // underscore.
        File saved = new File(FilesPath.PHOTO_DIR, "手机专柜_小刘.jpg");
        saved.delete();
        counter.findViewById(R.id.btnMallQrcodeSave).performClick();
        assertFalse(saved.exists());
        grantStorage(counter, shadowOf(counter).getLastRequestedPermission().requestCode);
        assertTrue(saved.length() > 0);

        counter.findViewById(R.id.iv_toolbar_menu).performClick();
        // The toolbar menu must open a dialog offering 微信好友. The test waits because the dialog may
        // not exist right after the click.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友") != null));
    }

    @Test
    public void scansAQrCodeWithTheCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity capture = app.start(CaptureActivity.class);
        Screens.scan(capture, "6901234567892");
        assertTrue(waitFor(capture::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // The capture screen must return RESULT_OK with the scanned text under the "result" extra.
        assertEquals("6901234567892", shadowOf(capture).getResultIntent().getStringExtra("result"));
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void showsTheFaceVerificationCodeFromTheToolbox() throws Exception {
        Activity main = app.start(MainActivity.class);
        main.findViewById(R.id.rb_main_toolbox).performClick();
        tap(main, "实人认证");
        Activity authentication = app.next(3000);
        assertTrue(authentication instanceof AuthenticationActivity);
        // The code on the authentication screen must hold exactly the face-verification URL from
        // HtmlUrlUtils.
        assertEquals(HtmlUrlUtils.getURL_HD_Verify_Face(), scan(authentication.findViewById(R.id.qr_code)));
    }

    @Test
    public void showsMyHealthCode() {
        Activity health = app.start(HealthCodeActivity.class);
        assertTrue(shows(health, "王小明"));
        assertTrue(shows(health, "86"));
        assertTrue(shows(health, "92"));
        assertTrue(shows(health, "绿码：积分80分及以上，可正常接单"));
        assertTrue(shows(health, "红码：积分60分以下，暂停接单"));
        // The update time is expected to be today, formatted yyyy/MM/dd in the device's default
        // locale.
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(new java.util.Date());
        assertTrue(shows(health, "数据来自智慧人力平台，最近更新时间：" + today));
    }

    @Test
    public void healthCodeOfAUserWithoutOneFailsToLoad() {
        // Signing in again after start switches to a user without health code data, and the screen
        // must then show the load-failure dialog.
        app.signIn("13800000002", "123456");
        app.start(HealthCodeActivity.class);
        Screens.dialogWith("健康码数据加载失败，请稍后重试。");
    }

    @Test
    public void opensCreditBuyFromTheMallAndAsAnExtensionTab() {
        Activity main = app.start(MainActivity.class);
        main.findViewById(R.id.rb_main_mall).performClick();
        // The entrance view may not exist yet right after the mall tab is selected, so the null
        // check comes before isShown.
        assertTrue(waitFor(() -> main.findViewById(R.id.v_entrance_credit_buy) != null && main.findViewById(R.id.v_entrance_credit_buy).isShown()));
        main.findViewById(R.id.v_entrance_credit_buy).performClick();
        Activity credit = app.next(3000);
        assertTrue(credit instanceof CreditBuyActivity);
        assertTrue(shows(credit, "信用购"));
        assertTrue(credit.findViewById(R.id.tv_no_product_credit_buy).isShown());

        main.findViewById(R.id.rb_main_extension).performClick();
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4).select();
        assertTrue(waitFor(() -> {
            android.view.View label = main.findViewById(R.id.tv_no_product_credit_buy);
            return label != null && label.isShown();
        }));
    }
}
