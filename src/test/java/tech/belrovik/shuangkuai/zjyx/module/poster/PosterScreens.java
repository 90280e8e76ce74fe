package tech.belrovik.shuangkuai.zjyx.module.poster;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.time.Duration;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.productpicker.ProductPickerActivity;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/** Small helpers for the poster, card, QR code and sharing tests: tiles, toolbars, dialogs, the share sheet. */
class PosterScreens {

    /**
     * Waits for the condition as AppDriver.waitFor does, but lets the main looper's clock run too, so that
     * frames (the layout passes images wait for) come as time goes on.
     */
    static boolean waitFor(AppDriver app, BooleanSupplier condition, long millis) {
        return app.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, millis);
    }

    /** Gives the seeded sales person 13800000001 a portrait (a picture the backend stand-in serves). */
    static void withPortrait(AppDriver app) {
        for (Object row : app.backend.table("users")) {
            if ("10001".equals(((JSONObject) row).getString("userid"))) {
                ((JSONObject) row).put("portrait", app.backend.url() + "/api/1.0/ad/image/ad4.png");
            }
        }
    }

    /** Signs in, starts the app from its launcher and returns the main screen it opens. */
    static Activity openMain(AppDriver app) {
        SPUtils.save("last_open_version", AppUtils.getAppVersionCode());
        app.signIn("13800000001", "sales2024");
        app.launch();
        Activity main = app.next(5000);
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /** Opens the main screen's tool-box tab and taps the tile with this title (on whichever page holds it). */
    static Activity openTile(AppDriver app, Activity main, String title) {
        main.findViewById(R.id.rb_main_toolbox).performClick();
        app.idle();
        View tile = null;
        for (View root : new View[]{main.getWindow().getDecorView()}) {
            tile = findText(root, title);
            for (ViewPager pager : pagers(root)) {
                for (int page = 0; tile == null && page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page, false);
                    app.idle();
                    tile = findText(root, title);
                }
            }
        }
        assertNotNull("tile " + title, tile);
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        return app.next(3000);
    }

    private static List<ViewPager> pagers(View view) {
        List<ViewPager> found = new ArrayList<>();
        if (view instanceof ViewPager) {
            found.add((ViewPager) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(pagers(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Opens the product picker that the screen started for a result (as the system does). */
    private static Activity openPicker(AppDriver app, Activity screen) {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // The card screen opens the picker once its ads have loaded: until then the latest start is its own.
        assertTrue("product picker opened", app.waitFor(() -> (request[0] = shadowOf(screen).peekNextStartedActivityForResult()) != null
                && request[0].intent.getComponent() != null
                && ProductPickerActivity.class.getName().equals(request[0].intent.getComponent().getClassName()), 5000));
        shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return app.start(request[0].intent);
    }

    /**
     * On the product picker that the screen opened: taps the products of these names in its list and
     * confirms (确定); the picker's own result goes back to the screen, as the system hands it on.
     */
    static void pickProducts(AppDriver app, Activity screen, String... names) {
        Activity picker = openPicker(app, screen);
        RecyclerView products = picker.findViewById(R.id.productRecycler);
        for (String name : names) {
            assertTrue(name, waitFor(app, () -> findText(products, name) != null, 5000));
            tap(app, products, name);
        }
        tap(app, picker.getWindow().getDecorView(), "确定");
        app.returnTo(screen, picker);
    }

    /** Leaves the product picker that the screen opened without a choice (back); its result goes back to the screen. */
    static void leavePicker(AppDriver app, Activity screen) {
        Activity picker = openPicker(app, screen);
        picker.onBackPressed();
        app.returnTo(screen, picker);
    }

    /** The first shown text view under the view with exactly this text. */
    static View findText(View view, String text) {
        return AppDriver.find(view, text);
    }

    /** The texts of the shown text views under the view. */
    static List<String> texts(View view) {
        return AppDriver.texts(view);
    }

    /** Taps the shown view holding this text (or its nearest clickable parent). */
    static void tap(AppDriver app, View root, String text) {
        View view = findText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.idle();
    }

    /** The toolbar's right text (menu) or second button (action) of a screen. */
    static void toolbar(AppDriver app, Activity screen, int id) {
        screen.findViewById(id).performClick();
        app.idle();
    }

    /** The fragment of the given type that the activity shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The fragments of the given type that the activity shows, in the order they were added. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> List<T> fragments(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                found.add((T) fragment);
            }
        }
        return found;
    }

    /** The dialog shown last, once it is showing. */
    static Dialog dialog(AppDriver app) {
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the material dialog shown last. */
    static void confirm(AppDriver app) {
        ((MaterialDialog) dialog(app)).getActionButton(DialogAction.POSITIVE).performClick();
        app.idle();
    }

    /** Picks the item with this text in the list dialog shown last. */
    static void choose(AppDriver app, String item) {
        Dialog dialog = dialog(app);
        tap(app, dialog.getWindow().getDecorView(), item);
    }

    /** Picks the item with this text in the popup menu shown last. */
    static void popup(AppDriver app, String item) {
        assertTrue(app.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 3000));
        app.idle();
        tap(app, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
    }

    /** Picks a platform in the share sheet shown last and waits for the platform's answer. */
    static void shareTo(AppDriver app, String platform) {
        Dialog sheet = dialog(app);
        assertTrue(sheet.getWindow().getDecorView().findViewById(android.R.id.content) != null);
        tap(app, sheet.getWindow().getDecorView(), platform);
        assertTrue(app.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** The share records the backend stand-in keeps, newest last. */
    static JSONObject lastShare(AppDriver app) {
        assertTrue(app.waitFor(() -> !app.backend.table("shareRecords").isEmpty()
                && ((JSONObject) last(app)).getLongValue("createAt") > System.currentTimeMillis() / 1000 - 60, 5000));
        return (JSONObject) last(app);
    }

    private static Object last(AppDriver app) {
        return app.backend.table("shareRecords").get(app.backend.table("shareRecords").size() - 1);
    }

    /** The files the app handed to the album (the media-scanner broadcasts it sent). */
    static List<String> albumFiles() {
        List<String> files = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())) {
                files.add(intent.getData().getPath());
            }
        }
        return files;
    }

    /** The text a QR code shown in the image view encodes (null while none can be read). */
    static String qrText(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : view.getWidth();
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new QRCodeReader().decode(image).getText();
        } catch (Exception e) {
            // a code shown small (a few pixels a module) is read as a pure code
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            try {
                return new QRCodeReader().decode(image, hints).getText();
            } catch (Exception again) {
                return null;
            }
        }
    }

    /** The colour at the middle of the picture an image view shows. */
    static int centreColor(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return 0;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // JPEG keeps colours only nearly: round each channel to 0 or 255
        return Color.rgb(Color.red(pixel) > 127 ? 255 : 0, Color.green(pixel) > 127 ? 255 : 0, Color.blue(pixel) > 127 ? 255 : 0);
    }

    /** The list shown in a recycler view, item by item, each as its texts joined. */
    static List<String> items(RecyclerView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            items.add(String.join(" ", texts(list.getChildAt(i))));
        }
        return items;
    }
}
