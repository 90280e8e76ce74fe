/*
 * Drives the poster screens end to end under Robolectric: each test signs in, reaches a poster
 * screen from a product page's script bridge, a main-screen tile or a direct start, then checks
 * what the pages show, decodes the drawn QR codes, and saves or shares through the toolbar. Native
 * graphics mode is set so that drawables really render into bitmaps for QR decoding and colour
 * checks. The screen qualifier gives a tall 400×2000dp window. Results are read back from toasts,
 * media-scanner broadcasts and the backend tables that AppDriver exposes.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp.PosterMPActivity;
import tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp.PosterMPFragment;
import tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2.PosterProductActivity;
import tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2.PosterProductFragment;
import tech.belrovik.shuangkuai.zjyx.module.webcompatibility.WebCompatibilityActivity;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.RuntimeEnvironmentUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/** Posters from the app's start: a product's poster from its page, a group-buy poster, the mini-program poster tile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterTest {

    /**
     * A new driver per test, so backend tables and app state edited by one test do not carry into
     * the next.
     */
    private AppDriver app;
    /**
     * The main screen reached in setup; every entry point below starts from it.
     */
    private Activity main;

    /**
     * Order matters: the portrait is put into the user row before openMain signs in, so the
     * signed-in profile already carries it.
     */
    @Before
    public void start() throws Exception {
        app = new AppDriver();
        AppDriver.linkAppFolder();
        PosterScreens.withPortrait(app);
        main = PosterScreens.openMain(app);
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Opens a product's page as the app does and lets the page ask for its poster (the page script's toShare). */
    private Activity sharePosterFromPage(String url, JSONObject share) throws Exception {
        // The url already holds a query string, so the flag is appended with "&"; the screen reads
        // its address from the KEY_WEB_URL extra.
        Activity web = app.start(new Intent(main, WebCompatibilityActivity.class).putExtra("KEY_WEB_URL", url + "&isHideCommission=1"));
        return callPage(web, "toShare", share);
    }

    /** What the page's script does: calls the app's bridge method with its (encoded) data; returns the screen it opens. */
    private Activity callPage(Activity web, String method, JSONObject data) throws Exception {
        WebView webView = web.findViewById(R.id.x5_web_view_x5);
        // Robolectric's WebView shadow returns the object the screen registered under the script
        // name "Android".
        Object bridge = shadowOf(webView).getJavascriptInterface("Android");
        // Found by reflection with one String parameter, as the page's script calls it;
        // setAccessible allows a method that is not public.
        Method call = bridge.getClass().getDeclaredMethod(method, String.class);
        call.setAccessible(true);
        // The argument is "data." followed by the URL-encoded JSON, the form the page script
        // sends.
        call.invoke(bridge, "data." + URLEncoder.encode(data.toJSONString(), "UTF-8"));
        // The bridge method starts the poster screen; the next started activity is returned,
        // waiting up to 5 seconds.
        return app.next(5000);
    }

    /**
     * Only for PosterActivity screens, because of the cast; the pager is moved to the page first,
     * without animation, so that page is current before its fragment's view is read.
     */
    private static ImageView pageView(Activity screen, int page, int id) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(page, false);
        return (ImageView) ((PosterActivity) screen).fragments.get(page).getView().findViewById(id);
    }

    @Test
    public void productPosterIsSavedToTheAlbumAndShared() throws Exception {
        String image = app.backend.url() + "/api/1.0/ad/image/ad5.png";
        String url = HtmlUrlUtils.getURL_Site() + "zjyx/product/dianxin.html?pid=p1&user=10001";
        JSONObject share = new JSONObject();
        share.put("name", "畅享5G套餐 128元");
        share.put("url", url);
        share.put("imageList", Arrays.asList(image));
        share.put("shareType", "poster");
        // Without a productType this share opens PosterActivity; compare the xiaobai tests, where
        // the same call opens PosterProductActivity.
        Activity poster = sharePosterFromPage(url, share);
        assertTrue(poster instanceof PosterActivity);

        // both pages carry the product image; its link becomes the QR code (the full link, as no short link comes)
        assertTrue(app.waitFor(() -> pageView(poster, 0, R.id.qr_code).getDrawable() != null, 8000));
        // The pictures offered for the poster are exactly the page's imageList, with nothing
        // added.
        assertEquals(Arrays.asList(image), ((PosterActivity) poster).chooseAdapter.getData());

        // the second toolbar button asks, then saves the page into the album
        PosterScreens.toolbar(app, poster, R.id.iv_toolbar_action);
        // On this screen the action button saves and the menu text shares; on
        // PosterProductActivity the two are the other way round.
        PosterScreens.confirm(app);
        assertEquals("保存海报成功", ShadowToast.getTextOfLatestToast());
        // The first scan broadcast is taken; nothing earlier in this test hands a file to the
        // album.
        String saved = PosterScreens.albumFiles().get(0);
        // The file name is the URL-encoded product name, so the space becomes "+" and the Chinese
        // characters become percent escapes, followed by ".jpg" under the photo folder.
        assertTrue(saved.startsWith(new File(FilesPath.PHOTO_DIR).getAbsolutePath()) && saved.endsWith(URLEncoder.encode("畅享5G套餐 128元", "UTF-8") + ".jpg"));
        assertTrue(new File(saved).length() > 0);

        // 保存 renders the page and opens the share sheet; the share is recorded for the product
        PosterScreens.toolbar(app, poster, R.id.tv_toolbar_menu);
        PosterScreens.shareTo(app, "微信好友");
        // lastShare waits for a record whose createAt is within the last 60 seconds, so stale
        // seeded rows are not mistaken for this share.
        JSONObject record = PosterScreens.lastShare(app);
        assertEquals("Wechat", record.getString("actionTo"));
        assertEquals("畅享5G套餐 128元", record.getString("objTitle"));
        assertEquals("p1", record.getString("objId"));
        assertEquals(image, record.getString("objLogo"));
    }

    @Test
    public void groupBuyPosterShowsTheTeamAndCodesItsLink() {
        // what the group-buy page's poster share starts (ShareAdapterListener, a team with members)
        String image = app.backend.url() + "/api/1.0/ad/image/ad1.png";
        String url = HtmlUrlUtils.getURL_Site() + "zjyx/group_buy/detail.html?gid=g1&salesId=10001";
        PosterActivity.startWithGroupBuy(main, -1, JSON.toJSONString(Arrays.asList(image)), "千元5G手机 3人团", url,
                image, "张伟", "2", "3", "899.0");
        Activity poster = app.next(3000);
        assertTrue(poster instanceof PosterActivity);
        View page = ((PosterActivity) poster).fragments.get(0).getView();
        assertTrue(((PosterActivity) poster).fragments.get(0) instanceof PosterGroupBuyFragment);
        assertEquals(Arrays.asList("千元5G手机 3人团", "张伟", "等2人在拼团", "3人拼团价：", "¥899.0"), PosterScreens.texts(page));
        // the group's link is coded on the device
        assertEquals(url, PosterScreens.qrText(page.findViewById(R.id.qrCodeImageView)));

        PosterScreens.toolbar(app, poster, R.id.tv_toolbar_menu);
        PosterScreens.shareTo(app, "微信朋友圈");
        JSONObject record = PosterScreens.lastShare(app);
        assertEquals("WechatMoments", record.getString("actionTo"));
        // The recorded link is the group url with the platform, app code and app version appended
        // as extra query parameters.
        assertEquals(url + "&pf=WechatMoments&appCode=zjyx&versionName=" + UIHelper.getAppVersion(), record.getString("objUrl"));
    }

    @Test
    public void virtualNetworkTileMakesAMiniProgramPoster() {
        // the web pages of the test environment are the backend stand-in's (the test-environment setting)
        SPUtils.save("RUNTIME_TEST_HTML", app.backend.url() + "/");
        // The setting is saved first, and init is then run so the test-environment page address is
        // taken up before the tile is tapped.
        RuntimeEnvironmentUtils.init(RuntimeEnvironment.getApplication(), null);
        Activity poster = PosterScreens.openTile(app, main, "超级虚拟网");
        assertTrue(poster instanceof PosterActivity);
        View page = ((PosterActivity) poster).fragments.get(0).getView();
        // the mini-program code of the form page is the stand-in's picture, shown at the poster's code width
        ImageView code = page.findViewById(R.id.qr_code);
        // PosterScreens.waitFor also advances the main looper clock, so the image load and layout
        // frames can happen while the code is polled.
        assertTrue(PosterScreens.waitFor(app, () -> "WECHAT_FORM_APP_ID_PLACEHOLDER:/modules/form/index?salesId=10001&companyId=2001"
                .equals(PosterScreens.qrText(code)), 8000));
        // On this mini-program poster the icon and hint views are hidden.
        assertEquals(View.GONE, page.findViewById(R.id.icon).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.hint).getVisibility());
    }

    @Test
    public void onlineStorePosterShowsAtMostTwoChosenLinesAndIsShared() throws Exception {
        Activity web = PosterScreens.openTile(app, main, "网上商城");
        assertTrue(web instanceof WebCompatibilityActivity);
        String image = app.backend.url() + "/api/1.0/ad/image/ad2.png";
        // The mini-program code comes from a backend image endpoint given an appId and a
        // URL-encoded path; decoded, it yields "store:" plus that path, as checked below.
        String code = app.backend.url() + "/api/1.0/weixin/app/wxacode/create?appId=store&path=" + URLEncoder.encode("pages/store/index?salesId=10001", "UTF-8");
        JSONObject data = new JSONObject();
        data.put("module", "OnlineStore");
        data.put("qrCode", code);
        data.put("name", "王小明");
        data.put("phone", "13800000001");
        data.put("logo", "");
        // The images are passed as a JSON string inside the data, not as an array.
        data.put("images", JSON.toJSONString(Arrays.asList(image)));
        Activity poster = callPage(web, "createMpPoster", data);
        assertTrue(poster instanceof PosterMPActivity);
        View page = PosterScreens.fragment(poster, PosterMPFragment.class).getView();
        assertTrue(app.waitFor(() -> "store:pages/store/index?salesId=10001".equals(PosterScreens.qrText(page.findViewById(R.id.poster_img_bg))), 8000));
        // no line shows until chosen in the menu; two may show at once
        assertEquals(Arrays.asList(), PosterScreens.texts(page.findViewById(R.id.poster_layout)));
        menu(poster, "显示我的名字");
        menu(poster, "显示我的电话");
        // The lines show phone first, then name, whatever the order they were chosen in.
        assertEquals(Arrays.asList("电话：13800000001", "业务经理：王小明"), PosterScreens.texts(page.findViewById(R.id.poster_layout)));
        menu(poster, "显示营业厅名");
        // A third line is refused with a toast, so the store-name line stays off.
        assertEquals("最多只能同时显示两个", ShadowToast.getTextOfLatestToast());
        menu(poster, "隐藏我的名字");
        menu(poster, "显示营业厅地址");
        assertEquals(Arrays.asList("地址：广东省深圳市南山区", "电话：13800000001"), PosterScreens.texts(page.findViewById(R.id.poster_layout)));
        // The choices are stored as four flags in menu order (name, phone, store name, address):
        // name hidden, phone shown, store name refused, address shown gives false, true, false,
        // true.
        assertEquals("[false,true,false,true]", SPUtils.get("ONLINE_STORE_PARAMS", ""));

        menu(poster, "保存");
        PosterScreens.confirm(app);
        assertEquals("保存海报成功", ShadowToast.getTextOfLatestToast());
        // Saving hands exactly one file to the album.
        assertEquals(1, PosterScreens.albumFiles().size());
        menu(poster, "分享");
        PosterScreens.shareTo(app, "QQ空间");
        assertEquals("QZone", PosterScreens.lastShare(app).getString("actionTo"));
    }

    /**
     * Opens the toolbar's menu icon, then picks the item from the popup that appears.
     */
    private void menu(Activity screen, String item) {
        PosterScreens.toolbar(app, screen, R.id.iv_toolbar_menu);
        PosterScreens.popup(app, item);
    }

    @Test
    public void productPosterKeepsItsPhoneChoiceAndIsSharedAfterTheHealthCheck() throws Exception {
        String image = app.backend.url() + "/api/1.0/ad/image/ad5.png";
        String url = HtmlUrlUtils.getURL_Site() + "zjyx/product/xiaobai.html?pid=p2&user=10001";
        JSONObject share = new JSONObject();
        share.put("name", "宽带融合套餐 199元");
        share.put("url", url);
        share.put("imageList", Arrays.asList(image));
        share.put("shareType", "poster");
        // productType "xiaobai" is what routes this share to PosterProductActivity.
        share.put("productType", "xiaobai");
        Activity poster = sharePosterFromPage(url, share);
        assertTrue(poster instanceof PosterProductActivity);
        // The first template is the one checked; the QR check waits for the portrait-centred code
        // to render and decode to the page url.
        PosterProductFragment first = PosterScreens.fragments(poster, PosterProductFragment.class).get(0);
        // the link is coded with the sales person's portrait in the middle; the first template shows the phone
        assertTrue(app.waitFor(() -> url.equals(PosterScreens.qrText(first.getView().findViewById(R.id.image_view_qr_code))), 8000));
        assertEquals("13800000001", ((TextView) first.getView().findViewById(R.id.text_view_poster_phone)).getText().toString());

        poster.findViewById(R.id.btn_edit).performClick();
        PosterScreens.choose(app, "隐藏号码");
        // INVISIBLE rather than GONE: the phone is hidden while its space in the template is kept.
        assertEquals(View.INVISIBLE, first.getView().findViewById(R.id.text_view_poster_phone).getVisibility());

        PosterScreens.toolbar(app, poster, R.id.tv_toolbar_menu);
        // Here the menu text saves after a confirmation and the action button shares, unlike
        // PosterActivity.
        PosterScreens.confirm(app);
        assertTrue(app.waitFor(() -> "保存海报成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        PosterScreens.toolbar(app, poster, R.id.iv_toolbar_action);
        PosterScreens.shareTo(app, "QQ好友");
        JSONObject record = PosterScreens.lastShare(app);
        assertEquals("QQ", record.getString("actionTo"));
        assertEquals("宽带融合套餐 199元", record.getString("objTitle"));
        assertEquals("p2", record.getString("objId"));
    }

    @Test
    public void cardPosterOfPickedProductsShowsMyCard() {
        // the poster's own start without share data: the business-card poster (personal-card mode)
        PosterProductActivity.start(main, null);
        Activity poster = app.next(3000);
        assertTrue(poster instanceof PosterProductActivity);
        PosterScreens.pickProducts(app, poster, "畅享5G套餐 128元", "宽带融合套餐 199元");
        String cardUrl = HtmlUrlUtils.getURL_Personal_Card_Multi(true, "3001");
        List<PosterProductFragment> pages = PosterScreens.fragments(poster, PosterProductFragment.class);
        // Two picked products yield five templates in total; the card template is the last, index
        // 4.
        assertEquals(5, pages.size());
        // The card URL built with true and the card id is what every template's QR code must
        // decode to.
        assertTrue(app.waitFor(() -> cardUrl.equals(PosterScreens.qrText(pages.get(0).getView().findViewById(R.id.image_view_qr_code))), 8000));

        // the last template is the card: the sales person's fields from the card, with the same code
        ((ViewPager) poster.findViewById(R.id.view_pager)).setCurrentItem(4);
        View cardPage = pages.get(4).getView();
        assertTrue(app.waitFor(() -> PosterScreens.texts(cardPage).contains("王小明")
                && cardUrl.equals(PosterScreens.qrText(cardPage.findViewById(R.id.image_view_qr_code))), 8000));
        assertEquals(Arrays.asList("长按识别二维码", "王小明", "电话：13800000001"), PosterScreens.texts(cardPage));

        menu(poster, "预览");
        Activity preview = app.next(3000);
        // Preview opens the card's web address built with false, so only its start is compared.
        assertTrue(preview.getIntent().getStringExtra("KEY_WEB_URL").startsWith(HtmlUrlUtils.getURL_Personal_Card_Multi(false, "3001")));
        menu(poster, "分享");
        // Sharing from this menu first asks for confirmation and saves the poster, shown by the
        // save toast and one album file.
        PosterScreens.confirm(app);
        assertTrue(app.waitFor(() -> "保存海报成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, PosterScreens.albumFiles().size());
    }

    @Test
    public void productPosterIsNeitherSavedNorSharedWhileTheHealthCodeForbids() throws Exception {
        // a red code (points under 60) allows nothing
        ((JSONObject) app.backend.table("healthCodes").get(0)).put("points", 40);
        String url = HtmlUrlUtils.getURL_Site() + "zjyx/product/xiaobai.html?pid=p2&user=10001";
        JSONObject share = new JSONObject();
        share.put("name", "宽带融合套餐 199元");
        share.put("url", url);
        share.put("imageList", Arrays.asList(app.backend.url() + "/api/1.0/ad/image/ad5.png"));
        share.put("shareType", "poster");
        share.put("productType", "xiaobai");
        Activity poster = sharePosterFromPage(url, share);
        // Counted after the poster opens and before any button, so any share either button records
        // would show as a change.
        int shares = app.backend.table("shareRecords").size();
        for (int button : new int[]{R.id.tv_toolbar_menu, R.id.iv_toolbar_action}) {
            PosterScreens.toolbar(app, poster, button);
            // Each button must raise a showing material dialog carrying the health-code reminder
            // text.
            assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog
                    && ShadowDialog.getLatestDialog().isShowing()
                    && PosterScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("健康码提醒"), 5000));
            // Dismissing is needed so the next pass waits for a new showing dialog instead of
            // matching this one.
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals(0, PosterScreens.albumFiles().size());
        // Neither button saved a file or recorded a share.
        assertEquals(shares, app.backend.table("shareRecords").size());
    }

    @Test
    public void ownPhotoJoinsThePosterPicturesAndCanBeRemoved() throws Exception {
        String image = app.backend.url() + "/api/1.0/ad/image/ad1.png";
        PosterActivity.start(main, -1, JSON.toJSONString(Arrays.asList(image)), "畅享5G套餐 128元",
                HtmlUrlUtils.getURL_Site() + "zjyx/product/dianxin.html?pid=p1", "");
        PosterActivity poster = (PosterActivity) app.next(3000);
        poster.findViewById(R.id.iv_right).performClick();
        PosterScreens.choose(app, "拍照");
        // The camera request is only recorded by Robolectric; the test writes the photo itself and
        // then delivers the result.
        ShadowActivity.IntentForResult camera = shadowOf(poster).getNextStartedActivityForResult();
        // A blue picture stands where the camera writes, and a green one where the crop writes, so
        // the centre colour tells which file the poster shows.
        PersonalCardTest.picture(new File(FilesPath.USER_DIR, "poster_image.jpg"), android.graphics.Color.BLUE);
        shadowOf(poster).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadowOf(poster).getNextStartedActivityForResult();
        // After the camera result the screen asks the system crop action to trim the photo.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        String cropped = new File(FilesPath.USER_DIR, "poster_temp_image.jpg").getAbsolutePath();
        PersonalCardTest.picture(new File(cropped), android.graphics.Color.GREEN);
        shadowOf(poster).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        app.idle();

        // the photo comes first among the pictures, with a delete button, and shows on both pages
        assertEquals(Arrays.asList(cropped, image), poster.chooseAdapter.getData());
        for (int page = 0; page < 2; page++) {
            ImageView picture = pageView(poster, page, R.id.poster_image);
            // Green on both pages proves the cropped file, not the blue camera file, is shown.
            assertTrue(PosterScreens.waitFor(app, () -> PosterScreens.centreColor(picture) == android.graphics.Color.GREEN, 5000));
        }
        android.support.v7.widget.RecyclerView strip = poster.findViewById(R.id.pre_view_group);
        // Waits until the strip has bound its second item, so both holders can be inspected.
        assertTrue(PosterScreens.waitFor(app, () -> strip.findViewHolderForAdapterPosition(1) != null, 3000));
        // Only the user's own photo gets a delete button; the served picture has none.
        assertEquals(View.VISIBLE, strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_iv).getVisibility());
        assertEquals(View.GONE, strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_iv).getVisibility());
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_iv).performClick();
        PosterScreens.confirm(app);
        // After the confirmation only the page's image remains.
        assertEquals(Arrays.asList(image), poster.chooseAdapter.getData());
    }
}
