package tech.belrovik.shuangkuai.zjyx.module.task;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;

/**
 * What the tests of tasks, missions and partners do on the screens: open a toolbox tile as the
 * signed-in salesman, find and tap texts, and hand a finished screen's result back to its caller.
 */
public final class Screens {

    private Screens() {
    }

    /** Signs in as 13800000001, opens the main screen's toolbox tab and taps the tile with this title. */
    public static Activity openTile(AppDriver app, String title) {
        app.signIn("13800000001", "sales2024");
        Activity main = app.start(MainActivity.class);
        main.findViewById(R.id.rb_main_toolbox).performClick();
        assertTrue("tile " + title + " among " + texts(main.getWindow().getDecorView()), app.waitFor(() -> click(main, title), 10000));
        Activity opened = app.next(10000);
        assertNotNull("screen of tile " + title, opened);
        return opened;
    }

    /** The visible texts under a view. */
    public static List<String> texts(View root) {
        return AppDriver.texts(root);
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static boolean shows(View root, String text) {
        return root != null && texts(root).contains(text);
    }

    /** Taps the clickable view that holds the visible text; false when no such view is there. */
    public static boolean click(Activity activity, String text) {
        return click(activity.getWindow().getDecorView(), text);
    }

    public static boolean click(Dialog dialog, String text) {
        return click(dialog.getWindow().getDecorView(), text);
    }

    public static boolean click(View root, String text) {
        View view = AppDriver.find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return false;
        }
        view.performClick();
        return true;
    }

    /** The row of a list that shows the text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The next intent the activity started for a result with this action (other apps' screens), or null. */
    public static Intent startedForResult(Activity activity, String action) {
        for (ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult(); started != null;
             started = shadowOf(activity).getNextStartedActivityForResult()) {
            if (action.equals(started.intent.getAction())) {
                return started.intent;
            }
        }
        return null;
    }

    /**
     * Taps the menu text until a dialog offering the choice shows (a menu may wait for its choices
     * to load), then taps the choice.
     */
    public static boolean choose(AppDriver app, Activity activity, String menu, String choice) {
        return app.waitFor(() -> {
            if (find(choice) == null) {
                click(activity, menu);
                app.idle();
            }
            Dialog dialog = find(choice);
            return dialog != null && click(dialog, choice);
        }, 10000);
    }

    /** The showing dialog that shows the text, once there is one. */
    public static Dialog showing(AppDriver app, String text) {
        Dialog[] found = new Dialog[1];
        assertTrue("a dialog with " + text, app.waitFor(() -> (found[0] = find(text)) != null, 10000));
        return found[0];
    }

    /** The showing dialog of the type, once there is one. */
    public static <T extends Dialog> T showing(AppDriver app, Class<T> type) {
        Dialog[] found = new Dialog[1];
        assertTrue("a " + type.getSimpleName(), app.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        }, 10000));
        return type.cast(found[0]);
    }

    /** Confirms the dialog that asks the question. */
    public static void confirm(AppDriver app, String question) {
        ((MaterialDialog) showing(app, question)).getActionButton(DialogAction.POSITIVE).performClick();
        app.idle();
    }

    private static Dialog find(String text) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text)) {
                found = dialog;
            }
        }
        return found;
    }

    /**
     * Hands the result of a finished screen back to the screen that started it for a result, as
     * Android does when the started screen closes.
     */
    public static void returnResult(AppDriver app, Activity caller, Activity finished) {
        assertTrue("finished " + finished.getClass().getSimpleName(), finished.isFinishing());
        Intent request = finished.getIntent();
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        app.idle();
    }
}
