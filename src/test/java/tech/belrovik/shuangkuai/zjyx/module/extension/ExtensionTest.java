/*
 * Tests the main screen's promotion tab through the MallScreens helpers. It switches the tab's
 * pager pages and reads each page's texts, pushes a message that sets a badge, and refreshes the
 * list to clear it. It also opens the share guide dialog to check the bundled web page it loads.
 * Last, it starts CloudExtensionActivity with each type extra and checks that only the expected
 * promotions show. Each test builds its own AppDriver and stops it afterwards.
 */
package tech.belrovik.shuangkuai.zjyx.module.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import com.igexin.sdk.message.GTTransmitMessage;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.cloudextension.CloudExtensionActivity;
import tech.belrovik.shuangkuai.zjyx.module.eventinvitation.EventInvitationFragment;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.PushKey;
import tech.belrovik.shuangkuai.zjyx.module.mall.MallScreens;
import tech.belrovik.shuangkuai.zjyx.module.push.PushIntentService;

/** The promotion tab of the main screen, its badges, its share guide; one promotion list on its own page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ExtensionTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Taps the promotion radio button, lets the main looper run, then looks up the view of the
     * ExtensionFragment.
     */
    private View openExtension(Activity main) {
        main.findViewById(R.id.rb_main_extension).performClick();
        app.idle();
        return MallScreens.fragmentView(main, ExtensionFragment.class);
    }

    /** The view of the page the extension tab's pager shows now. */
    private static View currentPage(View extension) {
        // Asks the pager's adapter for the fragment at the current position and returns its view,
        // which is null until that fragment has created it.
        ViewPager pager = extension.findViewById(R.id.viewPager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView();
    }

    private static View badge(TabLayout tabs, int index) {
        // The badge is looked up inside the tab's custom view.
        return tabs.getTabAt(index).getCustomView().findViewById(R.id.home_item_badge);
    }

    @Test
    public void switchesBetweenPromotionListsAndShowsTheirBadges() {
        Activity main = MallScreens.openMain(app);
        View extension = openExtension(main);
        TabLayout tabs = extension.findViewById(R.id.tabLayout);
        // Five tabs are counted, but only tabs 0 to 3 have their pages checked below.
        assertEquals(5, tabs.getTabCount());
        assertEquals(Arrays.asList("限时秒杀"), MallScreens.texts(tabs.getTabAt(0).getCustomView()));
        // Each pair gives a tab index and a text that the selected page must come to show.
        String[][] shown = {{"0", "星耀5G手机 秒杀"}, {"1", "青春版5G手机 拼团"}, {"2", "新春5G体验会"}, {"3", "分享5G套餐赢话费"}};
        for (String[] tab : shown) {
            tabs.getTabAt(Integer.parseInt(tab[0])).select();
            // Pages load asynchronously, so each text is polled for up to 5000 ms; the expected
            // text doubles as the failure message.
            assertTrue(tab[1], MallScreens.waitFor(app, () -> MallScreens.texts(currentPage(extension)).contains(tab[1]), 5000));
        }

        // a pushed event invitation marks its tab; the list shown again clears the mark
        assertEquals(View.GONE, badge(tabs, 2).getVisibility());
        // A message of type 73 must mark tab 2 and leave tab 1 unmarked.
        Robolectric.setupService(PushIntentService.class).onReceiveMessageData(RuntimeEnvironment.getApplication(),
                new GTTransmitMessage("{\"type\": 73, \"body\": \"\"}".getBytes()));
        app.idle();
        assertEquals(View.VISIBLE, badge(tabs, 2).getVisibility());
        assertEquals(View.GONE, badge(tabs, 1).getVisibility());
        tabs.getTabAt(2).select();
        ((EventInvitationFragment) fragment(main, EventInvitationFragment.class)).onRefresh();
        assertTrue(MallScreens.waitFor(app, () -> badge(tabs, 2).getVisibility() == View.GONE, 5000));
        // The refresh also resets the stored event count to 0.
        assertEquals(0, MainActivity.getCount(PushKey.Event));
    }

    @Test
    public void shareGuideShowsTheBundledPage() {
        View extension = openExtension(MallScreens.openMain(app));
        extension.findViewById(R.id.btn_share).performClick();
        app.idle();
        // The share button's dialog is taken as the latest dialog shown.
        com.afollestad.materialdialogs.MaterialDialog guide = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("体验营销", guide.getTitleView().getText().toString());
        WebView page = (WebView) guide.getCustomView();
        assertEquals("file:///android_asset/html/share_guide_page.html", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void oneListOnItsOwnPageShowsOtherCompaniesPromotions() {
        MallScreens.openMain(app);
        // Each row holds a type extra, a text that must show and a text from the main tab's
        // matching list that must not show; type 2 is not covered.
        String[][] pages = {{"0", "云商平板电脑 秒杀", "星耀5G手机 秒杀"}, {"1", "云商新品发布会", "新春5G体验会"}, {"3", "云商转发有奖", "分享5G套餐赢话费"}};
        for (String[] page : pages) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudExtensionActivity.class)
                    .putExtra("type", Integer.parseInt(page[0])).putExtra("titleId", R.string.cloud_product_label);
            Activity screen = app.start(intent);
            assertTrue(page[1], MallScreens.waitFor(app, () -> AppDriver.texts(screen).contains(page[1]), 5000));
            assertFalse(AppDriver.texts(screen).contains(page[2]));
            assertTrue(AppDriver.texts(screen).contains("云商"));
            // Each screen is finished before the next type is started.
            screen.finish();
        }
    }

    /**
     * Searches only one level deep, the children of each top-level fragment, and fails with the
     * type's simple name when nothing matches.
     */
    private static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        for (Fragment outer : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            for (Fragment inner : outer.getChildFragmentManager().getFragments()) {
                if (type.isInstance(inner)) {
                    return inner;
                }
            }
        }
        throw new AssertionError(type.getSimpleName());
    }
}
