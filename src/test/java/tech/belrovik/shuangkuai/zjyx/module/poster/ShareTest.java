/*
 * Sends share requests through the JavaScript bridge of a product web page, then checks what the
 * share sheet lists and which share records reach the backend. start opens the main screen and
 * then the product page, and both tests reuse that page. shareLink calls the bridge's toShare by
 * reflection with a URL-encoded JSON request, picks the link option and returns the sheet dialog.
 * One test walks every entry of the sheet and checks each record it adds; the other gives a
 * picture that cannot be downloaded and checks that no record is added.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.webcompatibility.WebCompatibilityActivity;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/** The share sheet (ShareUtil): a product's link to each platform it offers, and a link whose picture can't be had. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    private AppDriver app;
    /**
     * Product page opened in start; shareLink finds the bridge on this page's web view.
     */
    private Activity page;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        AppDriver.linkAppFolder();
        Activity main = PosterScreens.openMain(app);
        page = app.start(new Intent(main, WebCompatibilityActivity.class).putExtra("KEY_WEB_URL", url() + "&isHideCommission=1"));
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * One base URL shared by start and by the expected objUrl, so both are built the same way.
     */
    private static String url() {
        return HtmlUrlUtils.getURL_Site() + "zjyx/product/dianxin.html?pid=p1&user=10001";
    }

    /** The product page's script asks to share its link (toShare with shareType url); the user picks 分享链接. */
    private Dialog shareLink(String image) throws Exception {
        // The request holds a one-picture imageList and shareType url, so that the link option is
        // offered.
        JSONObject share = new JSONObject();
        share.put("name", "畅享5G套餐 128元");
        share.put("url", url());
        share.put("imageList", Arrays.asList(image));
        share.put("shareType", "url");
        Object bridge = shadowOf((WebView) page.findViewById(R.id.x5_web_view_x5)).getJavascriptInterface("Android");
        Method toShare = bridge.getClass().getDeclaredMethod("toShare", String.class);
        toShare.setAccessible(true);
        // The argument is share. followed by the URL-encoded JSON, the same form as the
        // large-image call in QrCodeAndImageTest.
        toShare.invoke(bridge, "share." + URLEncoder.encode(share.toJSONString(), "UTF-8"));
        // idle lets the options appear before choose picks the link one.
        app.idle();
        PosterScreens.choose(app, "分享链接");
        return PosterScreens.dialog(app);
    }

    @Test
    public void productLinkGoesToEachPlatformOfTheSheet() throws Exception {
        String image = app.backend.url() + "/api/1.0/ad/image/ad5.png";
        Dialog sheet = shareLink(image);
        // The sheet must list exactly these five labels, in this order.
        assertEquals(Arrays.asList("QQ好友", "微信好友", "微信朋友圈", "微信收藏", "QQ空间"),
                PosterScreens.texts(sheet.getWindow().getDecorView()));
        List<String> sharedTo = new ArrayList<>();
        String[] names = {"QQ好友", "微信好友", "微信朋友圈", "微信收藏", "QQ空间"};
        // names[i] and types[i] pair each label with the actionTo value it records; for example,
        // index 2 pairs the third label with WechatMoments.
        String[] types = {"QQ", "Wechat", "WechatMoments", "WechatFavorite", "QZone"};
        for (int i = 0; i < names.length; i++) {
            // before is read in every round, so each share must add exactly one record.
            int before = app.backend.table("shareRecords").size();
            // The first round uses the sheet already opened above; later rounds open a new sheet
            // first.
            if (i > 0) {
                shareLink(image);
            }
            PosterScreens.shareTo(app, names[i]);
            // Records are written asynchronously, so the count is polled for up to 5000.
            assertTrue(app.waitFor(() -> app.backend.table("shareRecords").size() == before + 1, 5000));
            JSONObject record = PosterScreens.lastShare(app);
            sharedTo.add(record.getString("actionTo"));
            assertEquals("畅享5G套餐 128元", record.getString("objTitle"));
            assertEquals("p1", record.getString("objId"));
            assertEquals(image, record.getString("objLogo"));
            // objUrl is the page URL followed by pf, appCode and versionName in that order; for
            // index 0 it ends with &pf=QQ&appCode=zjyx&versionName= and the app version.
            assertEquals(url() + "&pf=" + types[i] + "&appCode=zjyx&versionName=" + UIHelper.getAppVersion(), record.getString("objUrl"));
        }
        // The collected types must equal types in order, so each label produced its own record.
        assertEquals(Arrays.asList(types), sharedTo);
    }

    @Test
    public void linkWhosePictureCannotBeFetchedIsNotShared() throws Exception {
        int before = app.backend.table("shareRecords").size();
        // The .example top-level domain is reserved and does not resolve, so the picture download
        // cannot succeed.
        Dialog sheet = shareLink("https://img.example/missing.jpg");
        // tap presses the label inside the sheet's own view.
        PosterScreens.tap(app, sheet.getWindow().getDecorView(), "微信好友");
        // the picture's download fails: the waiting dialog closes, nothing is shared, the sheet stays
        app.waitFor(() -> false, 3000);
        // The waitFor condition above never holds, so it only lets work run for its full time
        // before these checks.
        assertTrue(sheet.isShowing());
        assertEquals(before, app.backend.table("shareRecords").size());
    }
}
