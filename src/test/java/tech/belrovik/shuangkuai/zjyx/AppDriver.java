package tech.belrovik.shuangkuai.zjyx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import stub.backend.BackendStub;
import tech.belrovik.shuangkuai.zjyx.api.login.Login;
import tech.belrovik.shuangkuai.zjyx.api.login.LoginParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.RuntimeEnvironmentUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/**
 * Drives the app under Robolectric as a person would: starts the backend stand-in, points the app at it
 * through its own test-environment setting, starts activities, follows the screens they open and reads
 * the texts they show.
 */
public class AppDriver {

    public final BackendStub backend;
    public Activity current;

    public AppDriver() throws Exception {
        backend = new BackendStub().start(0);
        // What the log-in screen's test-environment dialog writes, then applies.
        SPUtils.save("RUNTIME_TEST", true);
        SPUtils.save("RUNTIME_TEST_API", backend.url());
        RuntimeEnvironmentUtils.init(RuntimeEnvironment.getApplication(), null);
    }

    public void stop() {
        backend.stop();
    }

    /**
     * Runs the step with the backend out of reach, as on a dropped network, until the app shows its
     * network-error dialog; then closes the dialog and brings the backend back on its port.
     */
    public void offline(Runnable step) throws IOException {
        int port = backend.port();
        backend.stop();
        Dialog before = ShadowDialog.getLatestDialog();
        step.run();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ShadowDialog.getLatestDialog().dismiss();
        backend.start(port);
    }

    /**
     * Signs in through the app's own log-in request and stores the user as the log-in screen does,
     * for tests that start at a screen behind the log-in.
     */
    public void signIn(String phone, String password) {
        SKApplication.setUser(NetManager.create(Login.class).login(new LoginParams(phone, password)).blockingFirst());
    }

    /** Starts an activity of the app as its callers do, with an intent for the class. */
    public Activity start(Class<? extends Activity> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            current = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle();
        return current;
    }

    /** The screen has finished: its own result goes back to the caller that started it, as the system hands it on. */
    public void returnTo(Activity caller, Activity finished) {
        assertTrue(finished + " finished, not refused: " + ShadowToast.getTextOfLatestToast(), finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Runs what is due on the main looper (the io threads post their results there). */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, idling the main looper, until the condition holds; false when the time runs out. */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        idle();
        return condition.getAsBoolean();
    }

    /** Waits for the next screen that the app opens, starts it and returns it (null when none opens in time). */
    public Activity next(long millis) {
        Intent[] started = new Intent[1];
        // Intents without a component (permission requests, other apps) are not screens of this app.
        boolean opened = waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null, millis);
        return opened ? start(started[0]) : null;
    }

    /** Follows screen after screen until none opens within the wait, printing each one. */
    public Activity follow(long millis) {
        for (Activity opened = current; opened != null; opened = next(millis)) {
            print(opened);
        }
        return current;
    }

    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts(activity)));
    }

    /** The texts of the visible text views of the activity's window. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The first visible text view under the view that shows exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The app keeps its folders (FilesPath) in static finals, fixed by the first test of this JVM, while
     * each test has a data folder of its own: links the fixed folder to this test's and clears
     * FileProvider's cache of folders, so that photos the app hands out through its FileProvider are
     * found as on a device.
     */
    public static void linkAppFolder() throws IOException, ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Path fixed = Paths.get(FilesPath.ROOT_DIR);
        Path current = Paths.get(FileUtils.getSDPath(), "zjyx");
        if (fixed.equals(current)) {
            return;
        }
        Files.createDirectories(current);
        if (Files.isSymbolicLink(fixed)) {
            Files.delete(fixed);
        } else if (Files.exists(fixed)) {
            try (Stream<Path> paths = Files.walk(fixed)) {
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        Files.createDirectories(fixed.getParent());
        Files.createSymbolicLink(fixed, current);
        // the app made its folders at start, under the link's old target
        FileUtils.init();
    }
}
