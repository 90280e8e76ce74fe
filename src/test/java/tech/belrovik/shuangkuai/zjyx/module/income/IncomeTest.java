package tech.belrovik.shuangkuai.zjyx.module.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;

/** The income screens, opened from the toolbox tab of the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class IncomeTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Signs in, opens the main screen's toolbox tab and taps the tile with the given title. */
    static Activity openTile(AppDriver app, String title) {
        app.signIn("13800000001", "sales2024");
        Activity main = app.start(MainActivity.class);
        main.findViewById(R.id.rb_main_toolbox).performClick();
        app.idle();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        View tile = null;
        for (int page = 0; tile == null && page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            app.idle();
            tile = find(main.getWindow().getDecorView(), title);
        }
        assertNotNull("tile " + title, tile);
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        return app.next(3000);
    }

    /** The first shown text view with this text. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void incomeTileOpensOverview() {
        Activity income = openTile(app, "我的收入");
        assertTrue(income instanceof IncomeActivity);
        AppDriver.print(income);
    }
}
