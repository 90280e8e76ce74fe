/*
 * Drives the "my counters" screen through AppDriver. openCounters opens it from the main screen's
 * tile and stores it in manager, which page, menu, input and answer all use, so every test has to
 * call openCounters first. The tests act through the page menu, dialogs and started requests, and
 * then check both the screen and the backend's counters table. The photo test links the app folder
 * and answers the album, camera and crop requests by hand, after writing pictures to the paths the
 * app reads. Teardown closes the screen, removes the folder link and clears FileProvider's cache,
 * then stops the driver.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.countermanager.counterproductdrag.CounterProductDragActivity;
import tech.belrovik.shuangkuai.zjyx.module.counterqrcode.CounterQrcodeActivity;
import tech.belrovik.shuangkuai.zjyx.module.mall.MallScreens;
import tech.belrovik.shuangkuai.zjyx.module.poster.PosterActivity;

/** My counters (tool-box tile 我的柜台): list, rename, describe, background / logo, share, salespeople, ordering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CounterManagerTest {

    private AppDriver app;
    /**
     * Set only by openCounters; teardown passes it to MallScreens.close whatever state it is in.
     */
    private CounterManagerActivity manager;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() throws Exception {
        MallScreens.close(manager);
        unlinkAppFolder();
        app.stop();
    }

    private CounterManagerActivity openCounters() {
        Activity screen = MallScreens.openTile(app, MallScreens.openMain(app), "我的柜台");
        assertTrue(screen instanceof CounterManagerActivity);
        manager = (CounterManagerActivity) screen;
        // Waits until both counters' pages exist and the first one shows its name, so that page is
        // ready for the menu.
        assertTrue(MallScreens.waitFor(app, () -> manager.getPageFragments().size() == 2
                && MallScreens.texts(page()).contains("手机专柜"), 5000));
        return manager;
    }

    private View page() {
        // Follows the view pager's current item, so after setCurrentItem(1) it returns the second
        // counter's page.
        return ((CounterManagerPageFragment) manager.getCurrentPageFragment()).getView();
    }

    /**
     * Searches the backend table by favId and throws an AssertionError carrying the id when no row
     * matches, so a wrong id fails with a clear message.
     */
    private JSONObject counter(String favId) {
        for (Object row : app.backend.table("counters")) {
            if (favId.equals(((JSONObject) row).getString("favId"))) {
                return (JSONObject) row;
            }
        }
        throw new AssertionError(favId);
    }

    /** Opens the page's menu and chooses an entry. */
    private void menu(String entry) {
        // Idling lets the menu dialog appear before the entry is chosen from it.
        page().findViewById(R.id.btn_action_0).performClick();
        app.idle();
        MallScreens.chooseItem(app, entry);
    }

    private void input(String text) {
        // Works on whichever MaterialDialog is newest, so it fills the dialog that the previous
        // menu or input left showing.
        MaterialDialog dialog = MallScreens.latestDialog();
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        app.idle();
    }

    @Test
    public void listsMyCountersAndRenamesAndDescribesOne() {
        openCounters();
        TabLayout tabs = manager.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // The first tab's custom view holds the counter number and the word 柜台 on two lines.
        assertEquals("1号\n柜台", MallScreens.texts(tabs.getTabAt(0).getCustomView()).get(0));
        List<String> shown = MallScreens.texts(page());
        assertTrue(shown.containsAll(Arrays.asList("热门5G手机", "星耀5G手机", "青春版5G手机", "蓝牙耳机")));
        assertFalse(shown.contains("李小红的柜台"));

        menu("修改柜台名字");
        input("新");
        // A name of one character is refused with a toast giving the allowed range of 2 to 16
        // characters; the next input again uses the newest dialog.
        assertEquals("柜台名字应为2至16个字符", ShadowToast.getTextOfLatestToast());
        input("5G手机专柜");
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.texts(page()).contains("5G手机专柜"), 5000));
        // Checking the backend row shows that the new name reached the backend and did not only
        // change on screen.
        assertEquals("5G手机专柜", counter("f1").getString("favName"));

        menu("修改柜台说明");
        input("门店热销机型");
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.texts(page()).contains("门店热销机型"), 5000));
        assertEquals("门店热销机型", counter("f1").getString("descr"));
    }

    /** Writes a small picture where the app expects it. */
    private static File picture(String path) throws Exception {
        // The folders are created first; an existing file at the path is overwritten with a 30 by
        // 10 JPEG.
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Answers the activity the screen started for a result. */
    private ShadowActivity.IntentForResult answer(int resultCode, Intent data) {
        ShadowActivity shadow = shadowOf(manager);
        // Each call takes the next pending request, so the calls must follow the order in which
        // the screen starts its album, camera and crop requests.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertNotNull(started);
        shadow.receiveResult(started.intent, resultCode, data);
        app.idle();
        return started;
    }

    private static void unlinkAppFolder() throws Exception {
        // Deletes only a symbolic link, which linkAppFolder makes; a test that never linked leaves
        // the folder alone.
        if (Files.isSymbolicLink(Paths.get(FilesPath.ROOT_DIR))) {
            Files.delete(Paths.get(FilesPath.ROOT_DIR));
            clearFileProviderCache();
        }
    }

    private static void clearFileProviderCache() throws Exception {
        // FileProvider keeps a static cache of its path roots, and clearing it makes the next test
        // build those roots again for its own folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void changesBackgroundFromTheAlbumAndLogoFromTheCamera() throws Exception {
        // Granted before the screen opens, so choosing the album or the camera goes on without
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppDriver.linkAppFolder();
        openCounters();
        // Both crops for counter f1 are read from this file, so it is written just before each
        // crop is answered.
        String temp = FilesPath.GLIDE_TEMP_DIR + "f1_image_temp.jpg";

        menu("修改柜台背景");
        MallScreens.chooseItem(app, "从相册选择");
        File chosen = picture(RuntimeEnvironment.getApplication().getCacheDir() + "/chosen.jpg");
        // The first request is the album pick, answered with the chosen file's URI.
        assertEquals(Intent.ACTION_PICK, answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen))).intent.getAction());
        picture(temp);
        // The crop is answered with no data, because the app reads the cropped picture from temp;
        // aspectX 3 marks the background crop.
        ShadowActivity.IntentForResult crop = answer(Activity.RESULT_OK, null);
        assertEquals(3, crop.intent.getIntExtra("aspectX", 0));
        assertTrue(MallScreens.waitFor(app, () -> !counter("f1").getString("bgImage").isEmpty(), 5000));
        assertTrue(counter("f1").getString("bgImage").contains("picture/view?token="));
        // The logo stays empty, so only the background was changed.
        assertEquals("", counter("f1").getString("logoImage"));

        menu("修改柜台logo");
        MallScreens.chooseItem(app, "拍照");
        // The camera request is answered after its output file is written; the next request is the
        // crop, with aspectX 1 for the logo.
        picture(FilesPath.GLIDE_TEMP_DIR + "f1_image.jpg");
        answer(Activity.RESULT_OK, null);
        picture(temp);
        assertEquals(1, answer(Activity.RESULT_OK, null).intent.getIntExtra("aspectX", 0));
        assertTrue(MallScreens.waitFor(app, () -> !counter("f1").getString("logoImage").isEmpty(), 5000));
        assertTrue(counter("f1").getString("logoImage").contains("picture/view?token="));
    }

    @Test
    public void sharesItsPosterAndMakesPostersAndCodesForItsSalespeople() {
        openCounters();
        // Opens the share chooser directly; the wait below checks its title.
        manager.onMenuClick(null);
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.latestDialog() != null
                && "分享方式".equals(MallScreens.latestDialog().getTitleView().getText().toString()), 5000));
        MallScreens.chooseItem(app, "生成海报");
        Activity poster = app.next(3000);
        assertTrue(poster instanceof PosterActivity);
        // Finishing the poster lets the next app.next return the screen started after it.
        poster.finish();

        menu("为兼职销售员创建海报");
        assertTrue(MallScreens.waitFor(app, () -> "选择兼职销售员".equals(MallScreens.latestDialog().getTitleView().getText().toString()), 5000));
        MaterialDialog partners = MallScreens.latestDialog();
        String first = MallScreens.texts(partners.getRecyclerView()).get(0);
        MallScreens.chooseItem(app, partners, first);
        Activity partnerPoster = app.next(3000);
        assertTrue(partnerPoster instanceof PosterActivity);
        // The poster's extras carry the chosen salesperson as a partnerId parameter.
        assertTrue(partnerPoster.getIntent().getExtras().toString().contains("&partnerId="));
        partnerPoster.finish();

        menu("为兼职销售员创建二维码");
        assertTrue(MallScreens.waitFor(app, () -> "选择兼职销售员".equals(MallScreens.latestDialog().getTitleView().getText().toString())
                && MallScreens.latestDialog() != partners, 5000));
        MaterialDialog codes = MallScreens.latestDialog();
        codes.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming without a choice only shows a toast, and the dialog stays open for the choice
        // that follows.
        assertEquals("请先选择兼职销售员", ShadowToast.getTextOfLatestToast());
        MallScreens.chooseItem(app, codes, first);
        codes.getActionButton(DialogAction.POSITIVE).performClick();
        Activity qrcodes = app.next(3000);
        assertTrue(qrcodes instanceof CounterQrcodeActivity);
        assertEquals("手机专柜", qrcodes.getIntent().getStringExtra("COUNTER_NAME"));
        // the code holds the salesman's portrait, which the stand-in serves
        assertTrue(MallScreens.waitFor(app, () -> ((ImageView) qrcodes.findViewById(R.id.mallQrcode)).getDrawable() != null, 10000));
    }

    @Test
    public void reordersACountersProductsByDragging() throws Exception {
        openCounters();
        menu("修改柜台商品排序");
        Activity drag = app.next(3000);
        assertTrue(drag instanceof CounterProductDragActivity);
        RecyclerView list = drag.findViewById(R.id.recycler_view);
        // Counter f1 holds three products.
        assertTrue(MallScreens.waitFor(app, () -> list.getChildCount() == 3, 3000));
        // the last product dragged to the top
        ItemTouchHelper.Callback callback = touchCallback(list);
        // Read against the expected array, the order starts as p9, p10, p12; moving position 2 to
        // 1 gives p9, p12, p10, and then moving 1 to 0 gives p12, p9, p10.
        callback.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        callback.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        // This button saves the new order, and the screen finishes once the save is done.
        drag.findViewById(R.id.main_button1).performClick();
        assertTrue(MallScreens.waitFor(app, () -> drag.isFinishing(), 5000));
        assertEquals(JSONArray.parseArray("[\"p12\", \"p9\", \"p10\"]"), counter("f1").getJSONArray("productIds"));

        // back on the counter (the drag screen's own result handed on as the system would), which reloads in the new order
        shadowOf(manager).receiveResult(drag.getIntent(), shadowOf(drag).getResultCode(), shadowOf(drag).getResultIntent());
        assertTrue(MallScreens.waitFor(app, () -> {
            List<String> shown = MallScreens.texts(page());
            // The check for zero or above is needed because indexOf returns -1 for a missing text,
            // which would also pass the comparison.
            return shown.indexOf("蓝牙耳机") >= 0 && shown.indexOf("蓝牙耳机") < shown.indexOf("星耀5G手机");
        }, 5000));

        // a counter with fewer than three products cannot be ordered
        ((android.support.v4.view.ViewPager) manager.findViewById(R.id.view_pager)).setCurrentItem(1);
        app.idle();
        menu("修改柜台商品排序");
        assertEquals("柜台商品数量超过两件才能进行排序", ShadowToast.getTextOfLatestToast());
    }

    private static ItemTouchHelper.Callback touchCallback(RecyclerView list) throws Exception {
        // An attached ItemTouchHelper is registered as an item decoration, so the search runs over
        // the decorations and then reads its private callback by reflection; a list without one
        // fails the test.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
                field.setAccessible(true);
                return (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no drag helper");
    }
}
