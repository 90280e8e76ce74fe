package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;

/** Test helpers for the order screens: reaching the order list and an order, reading and clicking list rows and dialogs. */
public final class OrderScreens {

    private OrderScreens() {
    }

    /** Lets the main looper's clock run on over the next frames, so that changed views are laid out. */
    public static void frames() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the order list from the home tab's order button and waits for its first page. */
    public static OrderManageActivity openList(AppDriver app) {
        Activity main = app.start(MainActivity.class);
        main.findViewById(R.id.imv_order_msg).performClick();
        Activity list = app.next(3000);
        assertTrue(list instanceof OrderManageActivity);
        assertTrue(app.waitFor(() -> rows(list).getAdapter().getItemCount() > 0, 5000));
        frames();
        return (OrderManageActivity) list;
    }

    /** Opens an order from the order list and returns its screen once it shows. */
    public static Activity openOrder(AppDriver app, String sn) {
        assertTrue(clickRow(rows(openList(app)), sn));
        Activity order = app.next(3000);
        assertTrue(app.waitFor(() -> String.join(" | ", AppDriver.texts(order)).contains(sn), 5000));
        frames();
        return order;
    }

    public static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.list);
    }

    /** The view of a list's row, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frames();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible texts under a view. */
    public static List<String> texts(View view) {
        return AppDriver.texts(view);
    }

    /** The texts of a list's rows, each row scrolled into view in turn. */
    public static String rowTexts(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            all.append(" | ").append(String.join(" | ", texts(row(list, i))));
        }
        return all.toString();
    }

    /** Clicks the row of a list that shows the text. */
    public static boolean clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (String.join(" | ", texts(row)).contains(text)) {
                return row.performClick();
            }
        }
        return false;
    }

    public static MaterialDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog && dialog.isShowing() ? (MaterialDialog) dialog : null;
    }

    /** Picks an item of the list dialog on top. */
    public static void pick(String item) {
        MaterialDialog dialog = dialog();
        row(dialog.getRecyclerView(), dialog.getItems().indexOf(item)).performClick();
    }
}
