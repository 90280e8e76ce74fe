/*
 * Drives the profile screen end to end under Robolectric through AppDriver: openProfile signs in,
 * goes from the main screen's tool-box tab to ProfileModifyActivity and stores that screen in
 * profile, so every other helper here must run after it. Each test then acts on the screen's rows
 * and dialogs and checks three places: the text on screen, the matching row of the backend's users
 * table (read again on each call through user) and the app's in-memory user model. The avatar test
 * delivers the permission, album and crop results itself, and reaches into FileProvider by
 * reflection to write the cropped file where the app asked.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.module.healthcode.HealthCodeActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/** My profile, opened from the tool-box tab of the main screen: its fields, the industry, the avatar and the health code. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * A new driver per test, built in start and stopped in stop; its backend tables are what
     * user() reads.
     */
    private AppDriver app;
    /**
     * Null until openProfile sets it, so shown, edit and the tests' findViewById calls need
     * openProfile first.
     */
    private Activity profile;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Signs in, starts the app, taps the profile entry of the tool-box tab and waits for the profile to load. */
    private void openProfile(String phone, String password) {
        // Marks the installed version as already opened before launch; the next line signs in and
        // the first screen is then asserted to be MainActivity.
        SPUtils.save("last_open_version", AppUtils.getAppVersionCode());
        app.signIn(phone, password);
        app.launch();
        // Waits up to 5000 ms for the next activity to start.
        Activity main = app.next(5000);
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.rb_main_toolbox).performClick();
        app.idle();
        main.findViewById(R.id.edit_profile).performClick();
        profile = app.next(3000);
        assertTrue(profile instanceof ProfileModifyActivity);
        // Non-empty nickname text is taken as the sign that the profile data has loaded; fields
        // are read only after it.
        assertTrue(app.waitFor(() -> shown(R.id.pif_nickname_tv).length() > 0, 5000));
    }

    /**
     * Throws ClassCastException if the id is not a TextView on the profile screen.
     */
    private String shown(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /**
     * Linear scan of the backend's users rows by userid string, returning the first match or null;
     * tests call it inside waitFor so each poll reads the table afresh.
     */
    private JSONObject user(String userid) {
        for (Object row : app.backend.table("users")) {
            if (userid.equals(((JSONObject) row).getString("userid"))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    private MaterialDialog dialog() {
        // Waits until a dialog exists and is showing; the cast below fails if that dialog is not a
        // MaterialDialog.
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the row, types into the input dialog it opens and confirms. */
    private void edit(int row, String text) {
        profile.findViewById(row).performClick();
        MaterialDialog dialog = dialog();
        // Text is set before the positive click because the button can be disabled by the input's
        // limits, as the limits test shows.
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        app.idle();
    }

    /** Picks the item with this text in the list dialog shown last. */
    private void choose(String item) {
        // Searches the whole dialog window from its decor view, so the item is found whatever the
        // list's layout.
        View view = find(dialog().getWindow().getDecorView(), item);
        assertNotNull(item, view);
        // The matching TextView usually has no click listener of its own; the row holding it does,
        // so parents are climbed until one with listeners is found.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.idle();
    }

    /**
     * Depth-first, pre-order search returning the first TextView whose text equals the given text;
     * contentEquals compares any CharSequence, styled or not.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof check in the loop condition makes leaf views end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsAndEditsMyProfileFields() {
        openProfile("13800000001", "sales2024");
        assertEquals("王小明", shown(R.id.pif_nickname_tv));
        assertEquals("男", shown(R.id.pif_gender_tv));
        assertEquals("13800000001", shown(R.id.pif_birthday_tv));
        assertEquals("爽快通讯营业厅", shown(R.id.pif_company_tv));

        // One edit is checked in three places: the row text, the backend row's name and the app's
        // user model.
        edit(R.id.pif_nickname_rl, "王明");
        assertTrue(app.waitFor(() -> "王明".equals(shown(R.id.pif_nickname_tv)), 5000));
        assertEquals("王明", user("10001").getString("name"));
        assertEquals("王明", SKApplication.getUserModel().getUser().getName());

        profile.findViewById(R.id.pif_gender_rl).performClick();
        choose("女");
        assertTrue(app.waitFor(() -> "女".equals(shown(R.id.pif_gender_tv)), 5000));
        // Choosing 女 is stored in the backend as gender 2.
        assertEquals(2, user("10001").getIntValue("gender"));
    }

    @Test
    public void inputOutsideTheFieldsLimitsCannotBeConfirmed() {
        openProfile("13800000001", "sales2024");
        profile.findViewById(R.id.pif_nickname_rl).performClick();
        MaterialDialog name = dialog();
        name.getInputEditText().setText("");
        assertFalse(name.getActionButton(DialogAction.POSITIVE).isEnabled());
        name.getInputEditText().setText("一二三四五六七八九十一");
        assertFalse(name.getActionButton(DialogAction.POSITIVE).isEnabled());
        name.getInputEditText().setText("一二三四五六七八九十");
        assertTrue(name.getActionButton(DialogAction.POSITIVE).isEnabled());
        name.dismiss();
        // Dismissing without confirming leaves the backend name as it was.
        assertEquals("王小明", user("10001").getString("name"));
    }

    @Test
    public void choosesTheIndustryFromTheServedList() {
        openProfile("13800000001", "sales2024");
        assertEquals("营业厅", shown(R.id.pif_industry_tv));
        profile.findViewById(R.id.pif_industry_rl).performClick();
        // Waits specifically for the dialog titled 行业选择, so choose works on the industry list and
        // not on some earlier dialog.
        assertTrue(app.waitFor(() -> "行业选择".equals(dialog().getTitleView().getText().toString()), 5000));
        choose("电商");
        assertTrue(app.waitFor(() -> "电商".equals(shown(R.id.pif_industry_tv)), 5000));
        // The chosen industry is stored in the user row under induTag.
        assertEquals("电商", user("10001").getString("induTag"));
    }

    @Test
    public void uploadsAnAvatarPickedFromTheAlbumAndCropped() throws Exception {
        openProfile("13800000001", "sales2024");
        profile.findViewById(R.id.pif_avatar_rl).performClick();
        choose("从相册选择");
        // the system asks for the permission; refused, nothing opens
        ShadowActivity shadow = shadowOf(profile);
        // The album choice first asks for READ_EXTERNAL_STORAGE; no system dialog appears here, so
        // the result is delivered by hand below.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // Request code 2 is the one the activity answers to for this permission; a denial yields a
        // toast.
        profile.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您已取消授权相关功能", ShadowToast.getTextOfLatestToast());
        // After the denial nothing was started for a result apart from the permission request
        // itself, which nextRequest skips.
        assertNull(nextRequest(shadow));

        profile.findViewById(R.id.pif_avatar_rl).performClick();
        choose("从相册选择");
        // Granted in the shadow application as well, so later permission checks by the app also
        // pass, not just this callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // the album answers with the picture chosen, the crop writes its square where the app asked
        ShadowActivity.IntentForResult album = nextRequest(shadow);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // A 300×200 JPEG in the cache directory stands for the photo picked from the album.
        File chosen = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "chosen.jpg"), 300, 200);
        // Answers the album request with the picture's file uri, as the album would.
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        app.idle();
        ShadowActivity.IntentForResult crop = nextRequest(shadow);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // aspectX of 1 is asserted as part of the square crop the app requests.
        assertEquals(1, crop.intent.getIntExtra("aspectX", 0));
        // The app chooses where the crop is written and passes it as a file-provider uri in
        // EXTRA_OUTPUT.
        Uri output = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The 200×200 square is written before the crop result is delivered, since the app reads
        // the file when the result arrives.
        picture(providedFile(output), 200, 200);
        // Null data: the app has to take the image from the output uri it supplied.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);

        // The upload is finished once the backend row's portrait becomes non-empty; the app's user
        // model is then expected to hold the same address.
        assertTrue(app.waitFor(() -> !user("10001").getString("portrait").isEmpty(), 5000));
        String portrait = user("10001").getString("portrait");
        assertTrue(app.waitFor(() -> portrait.equals(SKApplication.getUserModel().getUser().getPortrait()), 5000));
        // the stand-in serves the cropped square at the portrait's address
        try (java.io.InputStream in = new java.net.URL(portrait).openStream()) {
            // A width of 200 shows that the cropped square was uploaded, not the 300-wide
            // original.
            assertEquals(200, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    /** The next screen started for a result, past the system's permission requests (and screens started plainly). */
    private static ShadowActivity.IntentForResult nextRequest(ShadowActivity shadow) {
        // Skips entries with a negative request code (activities started plainly) and the
        // permission requests, returning the first real request or null when none is left.
        ShadowActivity.IntentForResult request;
        do {
            request = shadow.getNextStartedActivityForResult();
        } while (request != null && (request.requestCode < 0 || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction())));
        return request;
    }

    /** The file behind a uri of the app's file provider, as the provider itself resolves it for the app that writes it. */
    private static File providedFile(Uri uri) throws Exception {
        // getPathStrategy is a private static method of FileProvider, so it is called by
        // reflection with a null receiver.
        Method pathStrategy = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
        pathStrategy.setAccessible(true);
        // The uri's authority selects which provider's path configuration resolves it.
        Object strategy = pathStrategy.invoke(null, RuntimeEnvironment.getApplication(), uri.getAuthority());
        Method fileForUri = strategy.getClass().getDeclaredMethod("getFileForUri", Uri.class);
        fileForUri.setAccessible(true);
        // Maps the uri back to the file the app's provider would hand to the crop activity.
        return (File) fileForUri.invoke(strategy, uri);
    }

    private static File picture(File file, int width, int height) throws Exception {
        // Creates the parent directories if missing; the result is ignored because the stream
        // below fails anyway if they cannot be made.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB_8888 bitmap compressed as JPEG at quality 90; only the image's size
            // matters to the test.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void showsMyHealthCodeFromTheProfile() {
        openProfile("13800000001", "sales2024");
        // The profile shows the health code's label once it has loaded.
        assertTrue(app.waitFor(() -> "绿码".equals(shown(R.id.pif_healthcode_tv)), 5000));
        profile.findViewById(R.id.pif_healthcode_control).performClick();
        Activity health = app.next(3000);
        assertTrue(health instanceof HealthCodeActivity);
        // the list of standards shows once frames have laid it out
        assertTrue(app.waitFor(() -> {
            // Each poll advances the main looper by 50 ms so frames run and the list of standards
            // gets laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return AppDriver.texts(health).contains("绿码：积分80分及以上，可正常接单");
        }, 5000));
        List<String> texts = AppDriver.texts(health);
        // texts.toString() is the failure message, listing everything on screen when a value is
        // missing.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("王小明", "86", "积分", "92", "结算得分")));
    }

    @Test
    public void healthCodeRowIsHiddenForAUserWithoutOne() {
        // The second account has no health code.
        openProfile("13800000002", "123456");
        assertEquals("李小红", shown(R.id.pif_nickname_tv));
        // For that account the health code row ends up GONE, and no dialog is left showing.
        assertTrue(app.waitFor(() -> profile.findViewById(R.id.pif_healthcode_control).getVisibility() == View.GONE, 5000));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
