/*
 * Checks the toolbox tab of MainActivity on a default-sized screen. After signing in, it finds
 * tiles by their title anywhere in the window and checks that they have height. It delivers one
 * push straight to PushIntentService and checks that it raises the badge of the matching tile, and
 * that tapping the tile opens its screen and clears the badge. The badge counts live in
 * MainActivity's static push counts, so setup clears them. Every wait calls frames() first, so
 * each poll advances the main looper by 100 ms.
 */
package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.partner.MyPartnerActivity;
import tech.belrovik.shuangkuai.zjyx.module.push.PushIntentService;
import tech.belrovik.shuangkuai.zjyx.module.setting.SettingActivity;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/** The toolbox tab of the main screen, on a default-sized screen: its tiles, their badges, the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class ToolBoxTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        // Saves the running version code as last_open_version before any screen starts.
        SPUtils.save("last_open_version", AppUtils.getAppVersionCode());
        // The push counts are static and shared by every test in the JVM, so they are emptied
        // before each test.
        MainActivity.getPushCounts().clear();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void tilesOpenTheirScreensAndShowTheirBadges() {
        app.signIn("13800000001", "sales2024");
        Activity main = app.start(MainActivity.class);
        main.findViewById(R.id.rb_main_toolbox).performClick();
        // The root view of the pager is the whole window, so tiles in both grids can be searched.
        View toolbox = main.findViewById(R.id.secondary_view_pager).getRootView();
        assertTrue(app.waitFor(() -> frames() && tile(toolbox, "兼职销售员") != null && tile(toolbox, "设置") != null, 10000));
        // Laid out with room on a normal screen: the tiles of both grids have their height.
        assertTrue(tile(toolbox, "兼职销售员").getHeight() > 0 && tile(toolbox, "设置").getHeight() > 0);
        assertEquals(View.GONE, badge(toolbox, "兼职销售员").getVisibility());

        // A push of a part-time salesman's order counts on the tile's badge.
        Robolectric.setupService(PushIntentService.class).onReceiveMessageData(RuntimeEnvironment.getApplication(),
                new GTTransmitMessage("{\"type\":15,\"body\":\"{\\\"sn\\\":\\\"SN9001\\\"}\"}".getBytes(StandardCharsets.UTF_8)));
        assertTrue(app.waitFor(() -> frames() && badge(toolbox, "兼职销售员").getVisibility() == View.VISIBLE, 5000));
        // One push gives a count of "1".
        assertEquals("1", badge(toolbox, "兼职销售员").getText().toString());

        // The tile opens its screen and clears its badge.
        click(tile(toolbox, "兼职销售员"));
        assertTrue(app.next(5000) instanceof MyPartnerActivity);
        assertTrue(app.waitFor(() -> frames() && badge(toolbox, "兼职销售员").getVisibility() == View.GONE, 5000));

        // A hub screen that nothing else opens joins as a tile of the second grid.
        click(tile(toolbox, "设置"));
        assertTrue(app.next(5000) instanceof SettingActivity);
    }

    /**
     * Always returns true, so it can head an && chain and let 100 ms of main-looper time pass on
     * each poll.
     */
    private static boolean frames() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    private static void click(View view) {
        // Climbs from the title view to the nearest ancestor that has a click listener, which is
        // the view that handles the tile's tap.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown tile (its title view) with this title, or null. */
    private static View tile(View view, String title) {
        // A view that is not VISIBLE is skipped with its whole subtree, so a title inside a hidden
        // page is never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The search is depth-first in child order, so the first shown title view with id item_key
        // and this text wins.
        if (view.getId() == R.id.item_key && title.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tile(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView badge(View root, String title) {
        View tile = tile(root, title);
        // Fails with the tile's title when no shown tile has it, before the loop below climbs.
        assertNotNull("tile " + title, tile);
        // Climbs from the title view until an ancestor contains item_badge, then returns that
        // tile's badge view.
        while (tile.findViewById(R.id.item_badge) == null) {
            tile = (View) tile.getParent();
        }
        return tile.findViewById(R.id.item_badge);
    }
}
