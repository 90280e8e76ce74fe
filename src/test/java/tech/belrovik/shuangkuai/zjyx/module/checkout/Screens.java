package tech.belrovik.shuangkuai.zjyx.module.checkout;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.CameraManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;


/** What the checkout tests do on screens as a person would: find texts, tap, wait, pick photos. */
public final class Screens {

    private Screens() {
    }

    /**
     * Waits up to fifteen seconds for the condition, letting the main looper's clock run on so that
     * drawing frames (list layouts) and delayed work come due as well as posted results.
     */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Lets the main looper's clock run on by the given time. */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first visible text view whose text is the given one, or null. */
    static TextView find(View root, String text) {
        return AppDriver.find(root, text);
    }

    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the text to show; each look asks the window for a new layout pass, as a frame does. */
    static boolean shows(Activity activity, String text) {
        return waitFor(() -> {
            activity.getWindow().getDecorView().requestLayout();
            return find(activity, text) != null;
        });
    }

    /** Waits until the view has been laid out with a height. */
    static boolean laidOut(Activity activity, int id) {
        return waitFor(() -> {
            activity.getWindow().getDecorView().requestLayout();
            return activity.findViewById(id).getHeight() > 0;
        });
    }

    /** Taps the view, or the nearest of its parents that takes taps. */
    static void tap(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the text shown in the activity's window. */
    static void tap(Activity activity, String text) {
        assertTrue(text, shows(activity, text));
        tap(find(activity, text));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Items of a list on screen, once it has laid them out. */
    static int rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildCount();
    }

    /** The newest dialog that is showing. */
    static Dialog dialog() {
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** The newest showing dialog once it shows this text (a loading dialog may come and go first). */
    static Dialog dialogWith(String text) {
        assertTrue(text, waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the row with this text in the newest dialog. */
    static void tapInDialog(String text) {
        tap(find(dialogWith(text).getWindow().getDecorView(), text));
    }

    /** Lets answers already on their way arrive (real time passes while the main looper runs). */
    static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** The intent of the next screen the app starts (not started here). */
    static Intent nextIntent() {
        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null));
        return started[0];
    }

    /** The next request the activity started for a result (another app's screen: album, crop, camera). */
    public static ShadowActivity.IntentForResult nextRequest(Activity activity) {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        assertTrue(waitFor(() -> (request[0] = shadowOf(activity).getNextStartedActivityForResult()) != null));
        return request[0];
    }

    /** A callee screen of the app finished: its result goes back to the caller. */
    static void returnTo(Activity caller, Intent request, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        later(20);
    }


    /**
     * Points the camera of the scan screen (CaptureActivity, with the camera permission granted) at a
     * QR code of the text: its preview surface is made, and the camera delivers a frame of the code.
     */
    static void scan(Activity capture, String text) throws Exception {
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // a frame of the camera pointed at a code (NV21: the luminance plane, then the colour one)
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xff);
        int offset = (size.width - size.height) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.height; x++) {
                frame[y * size.width + offset + x] = matrix.get(x, y) ? 0 : (byte) 0xff;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** A JPEG photo file, as the camera or the album leaves one. */
    public static File photo(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Picks the photo in the album the activity opened, then lets the crop screen it opens next
     * write the crop to the file it asked for (the screen's crop path, read once it is cropping).
     */
    public static void pickAndCrop(Activity activity, File photo, java.util.function.Supplier<String> cropPath) throws IOException {
        ShadowActivity.IntentForResult album = nextRequest(activity);
        assertTrue(Intent.ACTION_PICK.equals(album.intent.getAction()));
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        crop(activity, photo, cropPath);
    }

    /** The crop screen that the activity opened next writes the crop (the whole photo) to the file it asked for. */
    public static void crop(Activity activity, File photo, java.util.function.Supplier<String> cropPath) throws IOException {
        ShadowActivity.IntentForResult crop = nextRequest(activity);
        assertTrue("com.android.camera.action.CROP".equals(crop.intent.getAction()));
        Files.copy(photo.toPath(), new File(cropPath.get()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        later(20);
    }
}
