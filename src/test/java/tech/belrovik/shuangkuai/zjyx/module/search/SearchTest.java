/*
 * Drives product search under Robolectric: MallScreens opens the main screen and taps the 商品搜索
 * tile, and search types a keyword and sends Enter. Results are checked by item count and by the
 * texts in the RecyclerView's rows. History is checked on screen and in SPUtils under
 * SEARCH_RECORD, where it is kept as a JSON array string that survives the screen being finished.
 * The 1600dp-tall screen set by @Config gives the lists room to lay out their rows, which
 * MallScreens.texts reads from views.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.mall.MallScreens;
import tech.belrovik.shuangkuai.zjyx.module.webcompatibility.WebCompatibilityActivity;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/** Product search (tool-box tile 商品搜索): the company's and other companies' products, and the search history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchTest {

    /**
     * A new driver per test, stopped in stop.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    private Activity openSearch() {
        // The tile is reached from the main screen that MallScreens opens signed in.
        Activity search = MallScreens.openTile(app, MallScreens.openMain(app), "商品搜索");
        assertTrue(search instanceof SearchActivity);
        return search;
    }

    private void search(Activity screen, String text) {
        EditText input = screen.findViewById(R.id.edit_search);
        input.setText(text);
        // Only a key-up Enter is dispatched; that alone starts the search.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static List<String> history(Activity screen) {
        return MallScreens.texts(screen.findViewById(R.id.recycler_history));
    }

    @Test
    public void findsOwnAndOtherCompaniesProductsKeepsAndClearsHistoryAndOpensAResult() {
        Activity screen = openSearch();
        RecyclerView results = screen.findViewById(R.id.recycler_area);
        search(screen, "手机");
        // 手机 matches 10 products, among them 老人手机.
        assertTrue(MallScreens.waitFor(app, () -> results.getAdapter().getItemCount() == 10, 5000));
        assertTrue(MallScreens.texts(results).contains("老人手机"));
        search(screen, "云商");
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.texts(results).contains("云商路由器"), 5000));
        // 云商 matches 4 products; the label 云商 is also shown on other companies' products.
        assertEquals(4, results.getAdapter().getItemCount());
        // the other companies' products carry their label
        assertTrue(MallScreens.texts(results).contains("云商"));
        assertTrue(history(screen).containsAll(Arrays.asList("手机", "云商")));

        // kept: a new search screen shows the history, and a tap on a keyword searches it again
        screen.finish();
        // A fresh SearchActivity shows history read from storage, not from the finished screen.
        Activity again = app.start(SearchActivity.class);
        RecyclerView againResults = again.findViewById(R.id.recycler_area);
        // Its result is ignored; the next assert checks the same condition and fails if the wait
        // ran out.
        MallScreens.waitFor(app, () -> !history(again).isEmpty(), 2000);
        assertTrue(history(again).containsAll(Arrays.asList("手机", "云商")));
        clickRow(MallScreens.findText(again.findViewById(R.id.recycler_history), "手机"));
        assertTrue(MallScreens.waitFor(app, () -> againResults.getAdapter().getItemCount() == 10, 5000));

        // one keyword removed, then all cleared after the confirmation
        View row = rowOf(MallScreens.findText(again.findViewById(R.id.recycler_history), "手机"));
        row.findViewById(R.id.button_delete).performClick();
        MallScreens.waitFor(app, () -> !history(again).contains("手机"), 2000);
        // After one delete, storage holds the remaining keyword as JSON array text.
        assertEquals("[\"云商\"]", SPUtils.get("SEARCH_RECORD", ""));
        assertEquals(View.VISIBLE, again.findViewById(R.id.button_clear).getVisibility());
        // The clear control holds its own button_delete; tapping it asks for confirmation in a
        // dialog.
        again.findViewById(R.id.button_clear).findViewById(R.id.button_delete).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        MallScreens.waitFor(app, () -> history(again).isEmpty(), 2000);
        assertTrue(history(again).isEmpty());
        // Cleared history is stored as an empty string, the same value get returns when nothing is
        // stored.
        assertEquals("", SPUtils.get("SEARCH_RECORD", ""));
        assertEquals(View.GONE, again.findViewById(R.id.button_clear).getVisibility());

        // a result opens the product's page
        clickRow(MallScreens.findText(againResults, "老人手机"));
        Activity page = app.next(3000);
        assertTrue(page instanceof WebCompatibilityActivity);
        // The product page gets the product id in its KEY_WEB_URL, here pid=p11 followed by more
        // parameters.
        assertTrue(page.getIntent().getStringExtra("KEY_WEB_URL").contains("pid=p11&"));
    }

    @Test
    public void emptyKeywordIsRefusedAndNotKept() {
        Activity screen = openSearch();
        search(screen, "");
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        // An empty keyword is refused with a toast and is not added to the history.
        assertEquals("", SPUtils.get("SEARCH_RECORD", ""));
        search(screen, "不存在的商品");
        // A keyword that matches nothing shows the state view with 暂无商品 and no product rows.
        assertTrue(MallScreens.waitFor(app, () -> screen.findViewById(R.id.view_state).getVisibility() == View.VISIBLE, 5000));
        assertTrue(MallScreens.texts(screen.findViewById(R.id.view_state)).contains("暂无商品"));
        assertFalse(MallScreens.texts(screen.findViewById(R.id.recycler_area)).contains("老人手机"));
    }

    private static View rowOf(View view) {
        // Climbs from a text to the view that is a direct child of the RecyclerView, which is the
        // row that takes clicks.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private void clickRow(View view) {
        // Idles after the click so the search or the next screen it starts has run.
        rowOf(view).performClick();
        app.idle();
    }
}
