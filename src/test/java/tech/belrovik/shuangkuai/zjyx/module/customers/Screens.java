package tech.belrovik.shuangkuai.zjyx.module.customers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ManagerBean;
import tech.belrovik.shuangkuai.zjyx.module.toolbox.ManagerAdapter;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;

/** What the tests of this area do on the screens: find a text, tap it, answer a dialog. */
final class Screens {

    private Screens() {
    }

    /** Signs in as 13800000001 and opens a toolbox tile from the main screen, returning the screen it opens. */
    static Activity openTile(AppDriver app, String title) {
        return openTile(app, title, "13800000001", "sales2024");
    }

    static Activity openTile(AppDriver app, String title, String phone, String password) {
        app.signIn(phone, password);
        Activity main = app.start(MainActivity.class);
        main.findViewById(R.id.rb_main_toolbox).performClick();
        View[] tile = new View[1];
        assertTrue("tile " + title, waitFor(() -> (tile[0] = tile(main.getWindow().getDecorView(), title)) != null));
        tap(tile[0]);
        Activity opened = app.next(5000);
        assertNotNull(opened);
        return opened;
    }

    /**
     * The tile with this title in the toolbox grids: the shown one, or, for a tile in a row that
     * the small test screen leaves out, the one the grid's adapter binds as a scroll would.
     */
    @SuppressWarnings("unchecked")
    private static View tile(View root, String title) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof ManagerAdapter) {
            RecyclerView grid = (RecyclerView) root;
            TextView shown = find(grid, title);
            if (shown != null) {
                return shown;
            }
            CommonAdapter<ManagerBean> adapter = (CommonAdapter<ManagerBean>) grid.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (title.equals(adapter.getData().get(i).getName())) {
                    BaseViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
                    adapter.bindViewHolder(holder, i);
                    return holder.itemView;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tile(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text views in the window of the activity (or under the view) whose text contains the given one. */
    static List<TextView> all(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static TextView find(View root, String text) {
        List<TextView> found = all(root, text);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Taps the view, or the nearest of its parents that takes taps. */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Long-presses the list row that shows the view. */
    static void longPress(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    /** Waits for the text to show in the list, scrolling down through it as a finger would. */
    static boolean showsInList(RecyclerView list, String text) {
        boolean shown = waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                settle();
                if (find(list, text) != null) {
                    return true;
                }
            }
            return false;
        });
        if (!shown) {
            System.out.println("not in the list: " + text + ": " + list.getAdapter().getItemCount() + " " + AppDriver.texts((Activity) list.getContext()));
        }
        return shown;
    }

    /** Waits for a text to show in the activity's window. */
    static boolean shows(AppDriver app, Activity activity, String text) {
        boolean shown = waitFor(() -> find(activity, text) != null);
        if (!shown) {
            System.out.println("not shown: " + text + " in " + AppDriver.texts(activity) + " last " + (app.backend.lastCall == null ? null : app.backend.lastCall.path + " " + app.backend.lastCall.body));
        }
        return shown;
    }

    /** Waits up to five seconds for the condition, running what the io threads post to the main looper. */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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

    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the newest dialog that is showing. */
    static Dialog dialog(AppDriver app) {
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** The content text of the newest material dialog. */
    static String dialogText(AppDriver app) {
        return ((MaterialDialog) dialog(app)).getContentView().getText().toString();
    }

    /** Waits for a showing material dialog with this content. */
    static boolean dialogShows(String text) {
        return waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && text.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
    }

    static void positive(AppDriver app) {
        ((MaterialDialog) dialog(app)).getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }

    /** Picks an item of the newest material dialog's list by its text, once that dialog shows it. */
    static void choose(AppDriver app, String item) {
        TextView[] row = new TextView[1];
        assertTrue(item, waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (row[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item)) != null));
        tap(row[0]);
        settle();
    }

    /** Types into the newest material dialog's input and confirms. */
    static void input(AppDriver app, String text) {
        MaterialDialog dialog = (MaterialDialog) dialog(app);
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }

    /** Hands the result that the activity set when it closed back to the screen that started it. */
    static void returnResult(AppDriver app, Activity caller, Activity started) {
        assertTrue(started.isFinishing());
        Intent data = shadowOf(started).getResultIntent();
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), data);
        app.current = caller;
        settle();
    }
}
