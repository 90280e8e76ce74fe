/*
 * Drives the app under Robolectric through four screens that show or produce pictures, checking
 * what each draws, what it writes to disk and the album, and what it records when shared. Before
 * each test, start builds a new AppDriver, links the app folder, sets a portrait through
 * PosterScreens and opens the main activity. Each test reaches its screen either by clicking
 * through the UI and taking the started activity from app.next, or by starting the activity
 * directly with the extras it reads. PosterScreens helpers then decode QR images, sample a view's
 * centre colour, list album files and read the last share record.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Arrays;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.largerimage.LargerImageActivity;
import tech.belrovik.shuangkuai.zjyx.module.miniprogram.MiniProgramActivity;
import tech.belrovik.shuangkuai.zjyx.module.personalqrcode.PersonalQrcodeActivity;
import tech.belrovik.shuangkuai.zjyx.module.posterdetail.PosterDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.profilemodify.ProfileModifyActivity;
import tech.belrovik.shuangkuai.zjyx.module.webcompatibility.WebCompatibilityActivity;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/** QR codes and pictures: my personal QR code, the mini-program code, a poster's detail, pictures full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeAndImageTest {

    /**
     * Created anew in start before each test and stopped in stop after it, so tests share no
     * driver.
     */
    private AppDriver app;
    /**
     * Main activity opened in start, used as the Intent context for screens started directly and
     * as the origin of tile and tab clicks.
     */
    private Activity main;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        AppDriver.linkAppFolder();
        // withPortrait runs before openMain, so whatever it sets is already in place when the main
        // activity is created.
        PosterScreens.withPortrait(app);
        main = PosterScreens.openMain(app);
    }

    @After
    public void stop() {
        // JUnit runs this after every test, failed ones included, so the driver is always stopped.
        app.stop();
    }

    @Test
    public void personalQrCodeFromTheProfileIsSavedToTheAlbum() {
        // Opens the toolbox tab and lets queued work run with idle before clicking profile
        // editing, then takes the activity each click starts from app.next.
        main.findViewById(R.id.rb_main_toolbox).performClick();
        app.idle();
        main.findViewById(R.id.edit_profile).performClick();
        Activity profile = app.next(3000);
        assertTrue(profile instanceof ProfileModifyActivity);
        profile.findViewById(R.id.pif_qrcode_rl).performClick();
        Activity qr = app.next(3000);
        assertTrue(qr instanceof PersonalQrcodeActivity);
        // The QR bitmap is decoded back to text, which must be the profile string for user 10001;
        // the name view shows the profile's display name.
        assertEquals("SK-PROFILE:10001", PosterScreens.qrText(qr.findViewById(R.id.iv_qrcode)));
        assertEquals("王小明", ((TextView) qr.findViewById(R.id.tv_name)).getText().toString());

        // The text menu saves the code. The file name uses String.hashCode of the display name,
        // which can be negative and then gives a minus sign in the name.
        PosterScreens.toolbar(app, qr, R.id.tv_toolbar_menu);
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast());
        File saved = new File(PosterScreens.albumFiles().get(0));
        assertEquals(new File(FilesPath.USER_DIR, "用户二维码-" + "王小明".hashCode() + ".jpeg").getAbsolutePath(), saved.getAbsolutePath());
        // A non-empty file shows that the bitmap was written, not only that a path was reported.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void miniProgramCodeIsKeptSharedAndItsSwitchRemembered() {
        Activity mp = PosterScreens.openTile(app, main, "小程序码");
        assertTrue(mp instanceof MiniProgramActivity);
        ImageView code = mp.findViewById(R.id.qrcode);
        // the code of the company's mall page, drawn by the stand-in, kept on the device and in the album
        assertTrue(PosterScreens.waitFor(app, () -> "zjyx:home/mall/index?cid=2001".equals(PosterScreens.qrText(code)), 8000));
        // The decoded text is polled for up to 8000 because the code loads asynchronously; company
        // id 2001 in the text also names the kept file.
        File kept = new File(FilesPath.USER_DIR, "2001_mp_qrcode.jpg");
        assertTrue(kept.length() > 0);
        // The album must hold exactly this one file after a single load.
        assertEquals(Arrays.asList(kept.getAbsolutePath()), PosterScreens.albumFiles());

        // The icon menu opens the share sheet, and the last share record must carry the tile's
        // title as objTitle.
        PosterScreens.toolbar(app, mp, R.id.iv_toolbar_menu);
        PosterScreens.shareTo(app, "微信好友");
        assertEquals("小程序码", PosterScreens.lastShare(app).getString("objTitle"));

        // The switch starts unchecked; a click stores true under SHARE_TO_WX_MP, and a newly
        // started MiniProgramActivity reads it back as checked, so the setting outlives the
        // activity.
        CompoundButton toMiniProgram = mp.findViewById(R.id.switch_share_mp);
        assertTrue(!toMiniProgram.isChecked());
        toMiniProgram.performClick();
        assertEquals(true, SPUtils.get("SHARE_TO_WX_MP", false));
        mp.finish();
        Activity again = app.start(new Intent(main, MiniProgramActivity.class));
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_share_mp)).isChecked());
    }

    @Test
    public void posterDetailGreetsWithMyNameAndIsSavedAndShared() {
        // nothing in the app opens the poster detail; it is opened here with the extras it reads
        String image = app.backend.url() + "/api/1.0/ad/image/ad5.png";
        Activity detail = app.start(new Intent(main, PosterDetailActivity.class)
                .putExtra("KEY_POSTER_IMAGE", image).putExtra("KEY_POSTER_NAME", "双十二大促·全场五折起"));
        // The 11-character name is shown as its first 10 characters followed by three dots.
        assertEquals("双十二大促·全场五折...", ((TextView) detail.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The greeting wraps the profile's display name, the same one the QR code screen shows.
        assertEquals("尊敬的客户\n您好，我是您可信赖的朋友——王小明，\n长按识别右边二维码，会有更多惊喜哦！",
                ((TextView) detail.findViewById(R.id.greetingText)).getText().toString());
        // The poster's QR code encodes the mall URL from HtmlUrlUtils, not the image extra.
        assertEquals(HtmlUrlUtils.getURL_SK_Mall(), PosterScreens.qrText(detail.findViewById(R.id.qrCodeImageView)));
        // The image is downloaded, so the centre pixel is polled until it is magenta, the colour
        // ad5.png has at its centre.
        assertTrue(PosterScreens.waitFor(app, () -> PosterScreens.centreColor(detail.findViewById(R.id.posterImageView)) == Color.rgb(255, 0, 255), 8000));

        // the share icon saves the poster into the album, then opens the share sheet
        PosterScreens.toolbar(app, detail, R.id.iv_toolbar_menu);
        // One album file after the first share; the count is checked again after the second share.
        assertEquals(1, PosterScreens.albumFiles().size());
        PosterScreens.shareTo(app, "QQ好友");
        // actionTo holds the platform type for the chosen entry, the same values ShareTest pairs
        // with each label.
        assertEquals("QQ", PosterScreens.lastShare(app).getString("actionTo"));
        // the same poster again: the kept file is shared as it is, not added to the album again
        PosterScreens.toolbar(app, detail, R.id.iv_toolbar_menu);
        PosterScreens.shareTo(app, "微信好友");
        assertEquals(1, PosterScreens.albumFiles().size());
    }

    @Test
    public void picturesOfAPageAreShownFullScreenSavedAndShared() throws Exception {
        String first = app.backend.url() + "/api/1.0/ad/image/ad1.png";
        String second = app.backend.url() + "/api/1.0/ad/image/ad2.png";
        String url = HtmlUrlUtils.getURL_Site() + "zjyx/product/dianxin.html?pid=p1&user=10001";
        // The page is started directly with its URL in KEY_WEB_URL, with isHideCommission=1
        // appended.
        Activity web = app.start(new Intent(main, WebCompatibilityActivity.class).putExtra("KEY_WEB_URL", url + "&isHideCommission=1"));
        // the page's script shows its pictures from the second one on
        JSONObject data = new JSONObject();
        // urls is a JSON string nested inside the object, not an array; url picks the starting
        // picture, here the second.
        data.put("urls", JSONObject.toJSONString(Arrays.asList(first, second)));
        data.put("url", second);
        // The page script's Android object is taken from Robolectric's WebView shadow, and
        // showLargeImage is called by reflection; setAccessible lifts the access check.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.x5_web_view_x5)).getJavascriptInterface("Android");
        Method show = bridge.getClass().getDeclaredMethod("showLargeImage", String.class);
        show.setAccessible(true);
        // The argument is data. followed by the UTF-8 URL-encoded JSON, so for example the opening
        // brace becomes %7B and each quote %22.
        show.invoke(bridge, "data." + URLEncoder.encode(data.toJSONString(), "UTF-8"));
        Activity large = app.next(3000);
        assertTrue(large instanceof LargerImageActivity);
        ViewPager pager = large.findViewById(R.id.view_pager);
        // Item 1 is the second picture, matching the url given as the start.
        assertEquals(1, pager.getCurrentItem());
        // both pages hold their picture (the first red, the second blue)
        assertTrue(PosterScreens.waitFor(app, () -> pager.getChildCount() == 2 && new java.util.HashSet<>(Arrays.asList(
                PosterScreens.centreColor(pager.getChildAt(0).findViewById(R.id.photo_view)),
                PosterScreens.centreColor(pager.getChildAt(1).findViewById(R.id.photo_view))))
                .equals(new java.util.HashSet<>(Arrays.asList(Color.rgb(255, 0, 0), Color.rgb(0, 0, 255)))), 8000));

        // The text action saves the shown picture into PHOTO_DIR, named by its URL's hashCode with
        // a .png extension, and the toast names that path.
        PosterScreens.toolbar(app, large, R.id.tv_toolbar_action);
        File saved = new File(FilesPath.PHOTO_DIR, second.hashCode() + ".png");
        // The save completes asynchronously, so the toast text is polled rather than read once.
        assertTrue(PosterScreens.waitFor(app, () -> ("已保存至相册，或进入 " + saved.getAbsolutePath() + " 查看").equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals(Arrays.asList(saved.getAbsolutePath()), PosterScreens.albumFiles());

        // Sharing from the full-screen view records the shown picture's URL as objLogo.
        PosterScreens.toolbar(app, large, R.id.iv_toolbar_menu);
        PosterScreens.shareTo(app, "微信朋友圈");
        assertEquals(second, PosterScreens.lastShare(app).getString("objLogo"));
    }
}
