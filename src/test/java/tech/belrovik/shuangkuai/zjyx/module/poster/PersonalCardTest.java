/*
 * Runs the business-card screen under Robolectric with native graphics, so QR codes and photo
 * colours can be read from rendered views. start links the app folder, calls
 * PosterScreens.withPortrait, and opens the card screen from its tool-box tile. Each test then
 * either picks products or leaves the picker before doing anything else. Screens the card opens
 * for a result are started by hand from the recorded request and answered through answer, and
 * camera and cropper results are faked by writing a one-colour JPEG where the app expects it. What
 * gets stored is checked in app.backend's bizCards, bizCardCollections, pictures and shareRecords
 * tables.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.MaterialDialog;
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
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardActivity;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment2;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment3;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment4;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment5;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment6;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment7;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.edit.PersonalCardEditActivity;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.info.PersonalCardInfoActivity;
import tech.belrovik.shuangkuai.zjyx.module.webcompatibility.WebCompatibilityActivity;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.view.SwitchView;

/** My business card (一人一码), from the tool-box tile: styles, products, sharing, editing and the shown fields. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCardTest {

    private AppDriver app;
    /**
     * The card screen opened in start; tests read its pager pages and open its menus from it.
     */
    private Activity card;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        AppDriver.linkAppFolder();
        PosterScreens.withPortrait(app);
        card = PosterScreens.openTile(app, PosterScreens.openMain(app), "一人一码");
        assertTrue(card instanceof PersonalCardActivity);
    }

    @After
    public void stop() {
        app.stop();
    }

    /** On the product picker the card screen opens, picks these products and confirms. */
    private void pick(String... names) {
        PosterScreens.pickProducts(app, card, names);
    }

    /** The picker closed without a choice. */
    private void skipPicker() {
        PosterScreens.leavePicker(app, card);
    }

    /** A screen the card screen opens for a result from its edit menu (编辑名片, 显示信息). */
    private Activity openFromMenu(String item) {
        // tv_finish opens the edit menu, and the item chosen there makes the card screen start
        // another screen for a result.
        card.findViewById(R.id.tv_finish).performClick();
        PosterScreens.choose(app, item);
        // The request is kept in the field so that answer replies to the same intent; the started
        // queue is then cleared and the screen is started by hand from the recorded intent.
        request = waitForResultRequest(card);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return app.start(request.intent);
    }

    /**
     * Set by openFromMenu and read by answer, so only one screen opened for a result can be in
     * flight at a time.
     */
    private ShadowActivity.IntentForResult request;

    /** Hands the card screen the answer of the screen it opened, once that screen has closed. */
    private void answer(Activity closed) {
        // The opened screen must have finished itself, which means its result code and result
        // intent are already set.
        assertTrue(closed.isFinishing());
        shadowOf(card).receiveResult(request.intent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        // idle lets the card screen handle the result before the test reads its pages.
        app.idle();
    }

    /** Takes a photo the way the camera does: writes a picture of one colour where the app asked, and answers. */
    private void takePhoto(Activity screen, String path, int color) throws Exception {
        // The request is checked to be image capture, and the picture is written to the path the
        // app asked for before RESULT_OK is sent with an empty intent.
        ShadowActivity.IntentForResult camera = waitForResultRequest(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        picture(new File(path), color);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        app.idle();
    }

    /**
     * Writes a 200×200 JPEG filled with one colour, making parent folders first; a single colour
     * lets centreColor tell which picture a view shows.
     */
    static void picture(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private JSONObject storedCard() {
        // The first bizCards row is the card these tests read and change in place.
        return app.backend.table("bizCards").getJSONObject(0);
    }

    private ShadowActivity.IntentForResult waitForResultRequest(Activity screen) {
        // A one-element array lets the lambda hand back the request it polled; each poll takes the
        // next recorded request, so the non-null one is consumed.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        assertTrue(app.waitFor(() -> (request[0] = shadowOf(screen).getNextStartedActivityForResult()) != null, 5000));
        return request[0];
    }

    private List<Object> pages() {
        return new java.util.ArrayList<>(PosterScreens.fragments(card, Fragment.class));
    }

    private Fragment page(int position) {
        ViewPager pager = card.findViewById(R.id.personal_card_viewpager);
        // Pages are read through the pager's adapter by position: 0 is the styled front page and 1
        // is the fields page.
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    @Test
    public void cardForPickedProductsComesInEveryStyleAndIsShared() {
        // Picking two products stores a collection whose productIds follow the order of the picks,
        // p1 then p2.
        pick("畅享5G套餐 128元", "宽带融合套餐 199元");
        // Drops every intent started so far, so later checks don't see one started by the pick.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With true this is the URL that the codes and the share carry for card 3001; the preview
        // uses the false form.
        String cardUrl = HtmlUrlUtils.getURL_Personal_Card_Multi(true, "3001");
        assertTrue(app.waitFor(() -> !app.backend.table("bizCardCollections").isEmpty(), 5000));
        assertEquals(Arrays.asList("p1", "p2"), app.backend.table("bizCardCollections").getJSONObject(0).getJSONArray("productIds"));
        // the second page shows the card's fields and codes the card of the picked products
        View second = page(1).getView();
        assertTrue(app.waitFor(() -> cardUrl.equals(PosterScreens.qrText(second.findViewById(R.id.card_image_view))), 8000));
        // the fields come with the card's detail, a request that runs beside the pick
        assertTrue(app.waitFor(() -> !PosterScreens.texts(second).isEmpty(), 10000));
        assertEquals(Arrays.asList("王小明", "电话：13800000001"), PosterScreens.texts(second));

        // the background strip: eight built-in ones, then the stand-in's card backgrounds, newest first
        RecyclerView strip = card.findViewById(R.id.small_picture_recycler);
        // 8 built-in backgrounds plus 2 from the backend make 10 items, so position 9 is the older
        // of the backend's two.
        assertEquals(10, strip.getAdapter().getItemCount());
        Class<?>[] styles = {PersonalCardFragment4.class, PersonalCardFragment5.class, PersonalCardFragment6.class,
                PersonalCardFragment7.class, PersonalCardFragment3.class};
        // Positions 1 to 4 and 0 map through styles by index, with 0 giving Fragment3; 9 is a
        // backend background, which uses PersonalCardFragment. Each click comes after a scroll and
        // an idle so that the row's holder exists.
        for (int position : new int[]{1, 2, 3, 4, 0, 9}) {
            strip.scrollToPosition(position);
            app.idle();
            strip.findViewHolderForAdapterPosition(position).itemView.performClick();
            app.idle();
            Class<?> style = position == 9 ? PersonalCardFragment.class : styles[position];
            assertTrue(position + " " + page(0), style.isInstance(page(0)));
            // each style codes the card of the picked products
            ImageView code = page(0).getView().findViewById(position == 9 ? R.id.card_image_view : position == 3 ? R.id.iv_qr_code : R.id.cl_ll);
            assertTrue(position + "", app.waitFor(() -> cardUrl.equals(PosterScreens.qrText(code)), 5000));
            assertTrue(page(1) instanceof PersonalCardFragment2);
            // The name check skips position 9; position 3 shows the name in tv_name and the others
            // show it in tv_title.
            if (position != 9) {
                String name = ((android.widget.TextView) page(0).getView().findViewById(
                        position == 3 ? R.id.tv_name : R.id.tv_title)).getText().toString();
                assertTrue(position + " " + name, name.contains("王小明"));
            }
        }

        // preview opens the card's mobile page; share renders the shown style
        PosterScreens.toolbar(app, card, R.id.iv_toolbar_menu);
        PosterScreens.popup(app, "预览");
        Activity preview = app.next(3000);
        assertTrue(preview instanceof WebCompatibilityActivity);
        // startsWith is used because the preview URL may carry more after the card's base.
        assertTrue(preview.getIntent().getStringExtra("KEY_WEB_URL").startsWith(HtmlUrlUtils.getURL_Personal_Card_Multi(false, "3001")));
        PosterScreens.toolbar(app, card, R.id.iv_toolbar_menu);
        PosterScreens.popup(app, "分享");
        PosterScreens.shareTo(app, "微信收藏");
        JSONObject record = PosterScreens.lastShare(app);
        assertEquals("WechatFavorite", record.getString("actionTo"));
        assertEquals("一人一码", record.getString("objTitle"));
        // The shared URL is the card URL with a pf parameter that names the platform.
        assertTrue(record.getString("objUrl").startsWith(cardUrl + "&pf=WechatFavorite"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the photo is decoded from its file, which the native graphics can't under JDK 17 here
    public void editedFieldsTagsAndUploadedPortraitShowOnTheCard() throws Exception {
        // Leaves the picker with no products; the edit menu works without a pick.
        skipPicker();
        Activity edit = openFromMenu("编辑名片");
        assertTrue(edit instanceof PersonalCardEditActivity);
        EditText name = edit.findViewById(R.id.item_name);
        // Waits until the stored name has loaded into the form before typing into it.
        assertTrue(app.waitFor(() -> "王小明".equals(name.getText().toString()), 5000));
        ((EditText) edit.findViewById(R.id.card_position_edit)).setText("客户经理");
        ((EditText) edit.findViewById(R.id.card_email_edit)).setText("wxm@example.com");
        // the work time: two quarter-hour pickers
        edit.findViewById(R.id.time).performClick();
        MaterialDialog times = (MaterialDialog) PosterScreens.dialog(app);
        TimePicker from = times.getCustomView().findViewById(R.id.set_time_picker_1);
        TimePicker to = times.getCustomView().findViewById(R.id.set_time_picker_2);
        from.setHour(9);
        from.setMinute(0);
        to.setHour(18);
        // The end minute is 2, yet the fields page later shows 18:30: with quarter-hour steps,
        // index 2 reads as 2×15 = 30 minutes, and 9:00 stays 09:00.
        to.setMinute(2);
        PosterScreens.confirm(app);
        // a tag through the last chip (+标签)
        PosterScreens.tap(app, edit.findViewById(R.id.card_tag_list), "+标签");
        MaterialDialog input = (MaterialDialog) PosterScreens.dialog(app);
        input.getInputEditText().setText("5G专家");
        PosterScreens.confirm(app);
        // a new portrait from the camera, uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        edit.findViewById(R.id.card_avatar).performClick();
        PosterScreens.choose(app, "拍照");
        takePhoto(edit, FilesPath.USER_DIR + "personal_card_image_portrait.jpg", Color.GREEN);
        // The photo is uploaded as soon as it is taken, before anything is saved.
        assertTrue(app.waitFor(() -> !app.backend.table("pictures").isEmpty(), 5000));
        // the upload's answer reaches the screen when its waiting dialog closes
        assertTrue(app.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        // The URL the backend gave the picture, which the save must store as the card's portrait.
        String uploaded = app.backend.table("pictures").getJSONObject(0).getString("imageUrl");

        // On the edit screen tv_toolbar_menu saves and then finishes the screen, which answer
        // checks.
        PosterScreens.toolbar(app, edit, R.id.tv_toolbar_menu);
        assertTrue(app.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(uploaded, storedCard().getString("portrait"));
        assertEquals(Arrays.asList("5G专家"), storedCard().getJSONArray("tags"));
        answer(edit);
        View second = page(1).getView();
        assertTrue(app.waitFor(() -> PosterScreens.texts(second).contains("客户经理"), 5000));
        // The fields page lists name, position, phone, email and work time in that order, and
        // empty fields are left out.
        assertEquals(Arrays.asList("王小明", "客户经理", "电话：13800000001", "邮箱：wxm@example.com", "工作时间：09:00———18:30"),
                PosterScreens.texts(second));
    }

    @Test
    public void fieldsSwitchedOffAreHiddenOnTheCard() {
        skipPicker();
        Activity info = openFromMenu("显示信息");
        assertTrue(info instanceof PersonalCardInfoActivity);
        SwitchView phone = info.findViewById(R.id.pca_sales_phone);
        assertTrue(app.waitFor(phone::isOpened, 5000));
        phone.performClick();
        // The switch writes at once: the stored salesPhone display flag turns false before the
        // screen is left.
        assertTrue(app.waitFor(() -> !setting("salesPhone"), 5000));
        assertFalse(phone.isOpened());
        // tv_toolbar_memo closes the info screen, whose result answer then passes on.
        PosterScreens.toolbar(app, info, R.id.tv_toolbar_memo);
        answer(info);
        View second = page(1).getView();
        // With salesPhone off, the phone row is gone and only the name is left on the fields page.
        assertTrue(app.waitFor(() -> second.findViewById(R.id.phonelayout).getVisibility() == View.GONE, 5000));
        assertEquals(Arrays.asList("王小明"), PosterScreens.texts(second));
    }

    private boolean setting(String key) {
        // Scans viewSettings for the itemKey; if the key is missing the test fails with the key as
        // its message instead of getting a default.
        for (Object row : storedCard().getJSONArray("viewSettings")) {
            if (key.equals(((JSONObject) row).getString("itemKey"))) {
                return ((JSONObject) row).getBooleanValue("display");
            }
        }
        throw new AssertionError(key);
    }

    @Test
    public void changedPhotoIsCroppedSquareAndShownOnEveryPage() throws Exception {
        skipPicker();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        card.findViewById(R.id.tv_finish).performClick();
        // 更换照片 opens the photo choice and 拍照 starts the camera, whose blue picture goes to the
        // path the app gave.
        PosterScreens.choose(app, "更换照片");
        PosterScreens.choose(app, "拍照");
        takePhoto(card, FilesPath.USER_DIR + "personal_card_image.jpg", Color.BLUE);
        // the system cropper, asked for a square, writes its result where the app said
        ShadowActivity.IntentForResult crop = waitForResultRequest(card);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(1, crop.intent.getIntExtra("aspectX", 0));
        assertEquals(1, crop.intent.getIntExtra("aspectY", 0));
        // The crop is written green in PHOTO_DIR, unlike the blue camera shot, so a green portrait
        // proves the cropped file is the one shown.
        picture(new File(FilesPath.PHOTO_DIR, "crop_personal_card_image.jpg"), Color.GREEN);
        shadowOf(card).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // Page 0 shows the portrait in iv_head and page 1 in portrait_iv; both must turn green.
        for (int position = 0; position < 2; position++) {
            ImageView portrait = page(position).getView().findViewById(position == 0 ? R.id.iv_head : R.id.portrait_iv);
            assertTrue(PosterScreens.waitFor(app, () -> PosterScreens.centreColor(portrait) == Color.GREEN, 5000));
        }
    }

    @Test
    public void cardIsNotSharedOrPreviewedBeforeProductsArePicked() {
        skipPicker();
        // While no products are picked, both menu items are refused with the same toast.
        for (String item : new String[]{"分享", "预览"}) {
            PosterScreens.toolbar(app, card, R.id.iv_toolbar_menu);
            PosterScreens.popup(app, item);
            assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        }
        // No share record carries the card's title, so the refused share wrote nothing.
        assertEquals(0, app.backend.table("shareRecords").stream().filter(r -> ((JSONObject) r).getString("objTitle").equals("一人一码")).count());
    }

    @Test
    public void editWithoutNameOrPortraitIsRefused() {
        skipPicker();
        // Waits for the card row to exist before blanking its portrait, so the change lands in the
        // row the edit screen loads.
        assertTrue(app.waitFor(() -> !app.backend.table("bizCards").isEmpty(), 5000));
        // An empty portrait makes the save refuse with 请选择头像.
        storedCard().put("portrait", "");
        Activity edit = openFromMenu("编辑名片");
        EditText name = edit.findViewById(R.id.item_name);
        assertTrue(app.waitFor(() -> "王小明".equals(name.getText().toString()), 5000));
        PosterScreens.toolbar(app, edit, R.id.tv_toolbar_menu);
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());

        // A non-empty portrait URL makes the stored card valid again; the edit screen is finished
        // and reopened so that it loads the changed row.
        storedCard().put("portrait", app.backend.url() + "/api/1.0/ad/image/ad4.png");
        edit.finish();
        edit = openFromMenu("编辑名片");
        EditText name2 = edit.findViewById(R.id.item_name);
        assertTrue(app.waitFor(() -> "王小明".equals(name2.getText().toString()), 5000));
        // With the name emptied the save is refused, the screen stays open and the stored
        // salesName is unchanged.
        name2.setText("");
        PosterScreens.toolbar(app, edit, R.id.tv_toolbar_menu);
        assertTrue(app.waitFor(() -> "请填写姓名".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(edit.isFinishing());
        assertEquals("王小明", storedCard().getString("salesName"));
    }
}
