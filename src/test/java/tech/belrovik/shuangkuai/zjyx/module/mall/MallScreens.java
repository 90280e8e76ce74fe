package tech.belrovik.shuangkuai.zjyx.module.mall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowDialog;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ManagerBean;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/** Small helpers shared by the tests of the product, promotion, coupon and counter screens. */
public class MallScreens {

    /** Signs in, starts the app from its launcher and returns the main screen it opens. */
    public static Activity openMain(AppDriver app) {
        SPUtils.save("last_open_version", AppUtils.getAppVersionCode());
        app.signIn("13800000001", "sales2024");
        app.launch();
        Activity main = app.next(5000);
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /** Opens the tool-box tab of the main screen and taps its tile with this title; returns the screen it opens. */
    public static Activity openTile(AppDriver app, Activity main, String title) {
        main.findViewById(tech.belrovik.shuangkuai.zjyx.R.id.rb_main_toolbox).performClick();
        app.idle();
        View toolbox = fragmentView(main, tech.belrovik.shuangkuai.zjyx.module.toolbox.ToolBoxFragment.class);
        View tile = findText(toolbox, title);
        if (tile == null) {
            // a tile below the rows the grid shows: bound by the grid's own adapter, as a scroll would
            tile = boundTile(toolbox, title);
        }
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        return app.next(3000);
    }

    @SuppressWarnings("unchecked")
    private static View boundTile(View root, String title) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof CommonAdapter) {
            RecyclerView grid = (RecyclerView) root;
            CommonAdapter<Object> adapter = (CommonAdapter<Object>) grid.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                Object item = adapter.getData().get(i);
                if (item instanceof ManagerBean && title.equals(((ManagerBean) item).getName())) {
                    BaseViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
                    adapter.bindViewHolder(holder, i);
                    return holder.itemView;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = boundTile(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits like AppDriver.waitFor, also letting the main looper's clock run on, so that views the
     * screen adds after it started get their layout pass.
     */
    public static boolean waitFor(AppDriver app, BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Ends a screen a test leaves open (pause, stop, destroy), so that what it registered (local
     * broadcast receivers live as long as the JVM's application) does not reach later tests.
     */
    public static void close(Activity activity) {
        if (activity != null && !activity.isDestroyed()) {
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            instrumentation.callActivityOnPause(activity);
            instrumentation.callActivityOnStop(activity);
            instrumentation.callActivityOnDestroy(activity);
        }
    }

    /** The latest dialog the app showed, a MaterialDialog. */
    public static MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the list item showing this text in the showing MaterialDialog that lists it. */
    public static void chooseItem(AppDriver app, String text) {
        MaterialDialog[] found = new MaterialDialog[1];
        assertTrue(text, waitFor(app, () -> (found[0] = dialogListing(text)) != null, 3000));
        chooseItem(app, found[0], text);
    }

    private static MaterialDialog dialogListing(String text) {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MaterialDialog && shown.get(i).isShowing()) {
                RecyclerView list = ((MaterialDialog) shown.get(i)).getRecyclerView();
                if (list != null && findText(list, text) != null) {
                    return (MaterialDialog) shown.get(i);
                }
            }
        }
        return null;
    }

    /** Taps the list item showing this text in a MaterialDialog. */
    public static void chooseItem(AppDriver app, MaterialDialog dialog, String text) {
        RecyclerView list = dialog.getRecyclerView();
        waitFor(app, () -> findText(list, text) != null, 3000);
        View item = findText(list, text);
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        item.performClick();
        app.idle();
    }

    /** The view of the activity's fragment of the given type. */
    public static View fragmentView(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The visible text view under root showing exactly this text. */
    public static TextView findText(View root, String text) {
        return AppDriver.find(root, text);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
