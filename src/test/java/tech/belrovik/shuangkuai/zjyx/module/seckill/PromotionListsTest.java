/*
 * Drives the mall tab's four promotion entrances through a fresh AppDriver per test and checks
 * what each list shows and where a tapped row leads. openFromMall walks from the main screen to
 * the mall fragment and returns the screen the entrance starts. row climbs from a text to its list
 * item, so each assertion reads one row's texts only. Every test first waits for a known text to
 * appear, because the lists fill in asynchronously and row expects its text to be on screen
 * already. The tests change backend rows through app.backend before opening a list, so they must
 * do this before openFromMall.
 */
package tech.belrovik.shuangkuai.zjyx.module.seckill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import stub.outside.OutsideHosts;
import stub.outside.ShortLinkStandIn;
import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.award.AwardActivity;
import tech.belrovik.shuangkuai.zjyx.module.eventinvitation.EventInvitationActivity;
import tech.belrovik.shuangkuai.zjyx.module.groupbuy.GroupBuyActivity;
import tech.belrovik.shuangkuai.zjyx.module.mall.MallFragment;
import tech.belrovik.shuangkuai.zjyx.module.mall.MallScreens;
import tech.belrovik.shuangkuai.zjyx.module.webcompatibility.WebCompatibilityActivity;

/** The promotion lists opened from the mall tab: flash sales, group buys, event invitations, share-for-reward. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PromotionListsTest {

    /**
     * Driver for the app under test; start creates it for each test and stop releases it.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        // JUnit runs this after every test, passed or failed, so a failing test still releases the
        // driver.
        app.stop();
    }

    /** Taps one of the mall tab's promotion entrances and returns the screen it opens. */
    private Activity openFromMall(int entrance) {
        Activity main = MallScreens.openMain(app);
        // The entrances sit inside MallFragment, so the mall tab must be selected before its view
        // can be searched.
        main.findViewById(R.id.rb_main_mall).performClick();
        // Lets the tab switch finish; without it the fragment's view may not hold the entrance
        // yet.
        app.idle();
        MallScreens.fragmentView(main, MallFragment.class).findViewById(entrance).performClick();
        // Waits up to 3000 ms for the activity the entrance starts, which is the screen each test
        // then checks.
        return app.next(3000);
    }

    /** The product row of a list showing this name. */
    private static View row(View root, String name) {
        // The text may sit in a nested view of the item, so the loop climbs until the parent is
        // the RecyclerView itself; the view returned is then the whole row, and the text must be
        // inside a list row.
        View view = MallScreens.findText(root, name);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void flashSalesShowTheirStateAndCountDownToTheStart() {
        // a flash sale of the session that starts a minute from now
        JSONObject soon = (JSONObject) app.backend.table("seckillProducts").get(1);
        // The backend keeps times in seconds, so the epoch millis are divided by 1000 before the
        // 60 is added; a clock of 5,000,000 ms gives a start of 5,060 s.
        soon.put("startTime", System.currentTimeMillis() / 1000 + 60);
        Activity screen = openFromMall(R.id.v_entrance_secrt_kill);
        assertTrue(screen instanceof SeckillActivity);
        View root = screen.getWindow().getDecorView();
        // The first sale's name is the signal that the list has loaded; rows read before this
        // could be missing.
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.texts(root).contains("星耀5G手机 秒杀"), 5000));
        List<String> on = MallScreens.texts(row(root, "星耀5G手机 秒杀"));
        // A running sale shows its state together with its percentage text in the same row.
        assertTrue(on.contains("抢购中"));
        assertTrue(on.contains("30.0%"));
        assertTrue(MallScreens.texts(row(root, "畅享5G套餐 秒杀")).contains("已售罄"));
        assertTrue(MallScreens.texts(row(root, "快充充电器 秒杀")).contains("已结束"));
        // The status view is kept, not its text, so that after the clock moves the same view can
        // be read again.
        TextView soonState = row(root, "蓝牙耳机 秒杀").findViewById(R.id.status_tv);
        assertEquals("未开始", soonState.getText().toString());
        // the other companies' session is not the company's flash sale
        assertFalse(MallScreens.texts(root).contains("云商平板电脑 秒杀"));

        // Advances the main looper by 61 s, one second past the start, letting the row's countdown
        // reach zero and switch its state without reopening the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("抢购中", soonState.getText().toString());

        row(root, "星耀5G手机 秒杀").performClick();
        // Tapping a row opens the web page screen; its URL arrives in the KEY_WEB_URL extra.
        Activity page = app.next(3000);
        assertTrue(page instanceof WebCompatibilityActivity);
        // The trailing & requires the id to end there, so sp1 cannot match a longer id such as
        // sp10.
        assertTrue(page.getIntent().getStringExtra("KEY_WEB_URL").contains("seckill/detail/default.html?seckillPid=sp1&"));
    }

    @Test
    public void groupBuysListTheirDealsBySession() {
        Activity screen = openFromMall(R.id.v_entrance_group_buy);
        assertTrue(screen instanceof GroupBuyActivity);
        View root = screen.getWindow().getDecorView();
        // Waits for the last deal the test taps, so every row read below is already bound.
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.texts(root).contains("千兆宽带 拼团"), 5000));
        List<String> deal = MallScreens.texts(row(root, "青春版5G手机 拼团"));
        // A deal row shows its group size and a join button.
        assertTrue(deal.contains("3人团"));
        assertTrue(deal.contains("去参团"));
        assertTrue(MallScreens.texts(row(root, "老人手机 拼团")).contains("已售罄"));
        assertFalse(MallScreens.texts(root).contains("云商智能手表 拼团"));
        row(root, "千兆宽带 拼团").performClick();
        Activity page = app.next(3000);
        // Again the & pins the deal id to exactly gd3.
        assertTrue(page.getIntent().getStringExtra("KEY_WEB_URL").contains("groupbuy/detail/dianxin.html?groupbuyPid=gd3&"));
    }

    @Test
    public void eventInvitationsOpenAndCopyTheirShortLink() throws Exception {
        ShortLinkStandIn links = new ShortLinkStandIn();
        // The short-link host must be running before the long press, because the copy asks it for
        // a link; finally stops it even when an assertion fails.
        OutsideHosts hosts = new OutsideHosts().host("v7.ink", links).start();
        try {
            Activity screen = openFromMall(R.id.v_entrance_event_invitation);
            assertTrue(screen instanceof EventInvitationActivity);
            View root = screen.getWindow().getDecorView();
            assertTrue(MallScreens.waitFor(app, () -> MallScreens.texts(root).contains("宽带用户答谢会"), 5000));
            List<String> event = MallScreens.texts(row(root, "宽带用户答谢会"));
            assertTrue(event.contains("9.9元"));
            assertTrue(event.contains("活动地址：深圳市福田区旗舰店"));
            assertFalse(MallScreens.texts(root).contains("云商新品发布会"));

            // a long press copies the event's short link behind its key
            row(root, "宽带用户答谢会").performLongClick();
            // The clipboard belongs to the application, so the activity's copy is visible here.
            ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            // The link comes back asynchronously, so the test polls until the clip exists and
            // starts with the label and the host's address.
            assertTrue(MallScreens.waitFor(app, () -> clipboard.getPrimaryClip() != null
                    && clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("活动口令：http://v7.ink/"), 5000));
            // Cutting off the label leaves the short link itself, which the host's map turns back
            // into the long URL it was given.
            String shortLink = clipboard.getPrimaryClip().getItemAt(0).getText().toString().substring("活动口令：".length());
            assertTrue(links.links.get(shortLink).contains("event/detail.html?eventId=e2&"));

            // a tap opens the event's page
            row(root, "宽带用户答谢会").performClick();
            Activity page = app.next(3000);
            assertTrue(page instanceof WebCompatibilityActivity);
            assertTrue(page.getIntent().getStringExtra("KEY_WEB_URL").contains("eventId=e2&"));
            // Besides the event id, the page URL must carry trans=false.
            assertTrue(page.getIntent().getStringExtra("KEY_WEB_URL").contains("&trans=false"));
        } finally {
            hosts.stop();
        }
    }

    @Test
    public void shareForRewardCampaignsOpenTheirPage() {
        Activity screen = openFromMall(R.id.v_entrance_award);
        assertTrue(screen instanceof AwardActivity);
        View root = screen.getWindow().getDecorView();
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.texts(root).contains("转发宽带得好礼"), 5000));
        // A campaign row shows its view count.
        assertTrue(MallScreens.texts(row(root, "分享5G套餐赢话费")).contains("浏览量：321"));
        assertFalse(MallScreens.texts(root).contains("云商转发有奖"));
        row(root, "分享5G套餐赢话费").performClick();
        Activity page = app.next(3000);
        // The & pins the campaign id to exactly a1.
        assertTrue(page.getIntent().getStringExtra("KEY_WEB_URL").contains("pid=a1&"));
    }
}
