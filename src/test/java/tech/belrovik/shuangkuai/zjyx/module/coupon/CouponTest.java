/*
 * Robolectric tests that drive the coupon screens through AppDriver and the MallScreens helpers:
 * open the main screen, tap the 优惠券 tile, wait for the list to fill, then click a row and take the
 * activity it starts with app.next. Each test gets a fresh AppDriver in start() and releases it in
 * stop(), so no screen or backend state carries over between tests. Checks read the texts shown
 * under a decor view or inside one list row found by row().
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.coupon.coupondetail.CouponDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupondetail.PasswordCouponDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.mall.MallScreens;
import tech.belrovik.shuangkuai.zjyx.module.webcompatibility.WebCompatibilityActivity;

/** Coupons (tool-box tile 优惠券): the online coupons and one's detail, the password coupons and one's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CouponTest {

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
     * Fails the test unless the tile opens CouponActivity, so each test starts from the coupon
     * list.
     */
    private Activity openCoupons() {
        Activity coupons = MallScreens.openTile(app, MallScreens.openMain(app), "优惠券");
        assertTrue(coupons instanceof CouponActivity);
        return coupons;
    }

    /**
     * Climbs from the view showing the text up to the direct child of its RecyclerView, which is
     * the whole row. The text must be on screen and inside a RecyclerView; otherwise the climb
     * runs past the top view and throws.
     */
    private static View row(View root, String name) {
        View view = MallScreens.findText(root, name);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void onlineCouponsListTheCompanysAndOneOpensItsDetail() {
        Activity coupons = openCoupons();
        View root = coupons.getWindow().getDecorView();
        // The list loads asynchronously, so the test polls for up to 5000 until the last expected
        // coupon appears.
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.findText(root, "宽带八五折券") != null, 5000));
        List<String> cash = MallScreens.texts(row(root, "5G手机立减券"));
        assertTrue(cash.contains("剩余：70张"));
        // Coupons of another company must not be listed at all.
        assertFalse(MallScreens.texts(root).contains("云商优惠券"));

        row(root, "5G手机立减券").performClick();
        Activity detail = app.next(3000);
        assertTrue(detail instanceof CouponDetailActivity);
        // The detail layout turns visible only once its data has arrived, so visibility shows that
        // loading is done.
        assertTrue(MallScreens.waitFor(app, () -> detail.findViewById(R.id.layout).getVisibility() == View.VISIBLE, 5000));
        List<String> shown = MallScreens.texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("此券仅用于星耀5G手机"));
        assertTrue(shown.contains("剩余：70张"));
        assertTrue(shown.contains("购买星耀5G手机可用"));
        // the product the coupon applies to opens its page
        detail.findViewById(R.id.layout_product).performClick();
        Activity page = app.next(3000);
        assertTrue(page instanceof WebCompatibilityActivity);
        // The product page is a web page, and its URL carries the product id as the pid query
        // parameter.
        assertTrue(page.getIntent().getStringExtra("KEY_WEB_URL").contains("pid=p9&"));
    }

    @Test
    public void anotherCompanysCouponShowsNoDetail() {
        MallScreens.openMain(app);
        // Opens the detail of coupon q3 directly by its cid extra, since that coupon never shows
        // in the list.
        Activity detail = app.start(new Intent(RuntimeEnvironment.getApplication(), CouponDetailActivity.class).putExtra("cid", "q3"));
        // The condition is always false, so this just lets the app run for 1500 so that any load
        // can finish before checking.
        MallScreens.waitFor(app, () -> false, 1500);
        // The layout stays INVISIBLE because no detail was shown for the other company's coupon.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.layout).getVisibility());
        assertFalse(AppDriver.texts(detail).contains("此券仅用于云商平板电脑"));
    }

    @Test
    public void passwordCouponsListAndOneShowsItsPassword() {
        Activity coupons = openCoupons();
        ViewPager pager = coupons.findViewById(R.id.viewpager);
        // Page 1 of the pager holds the password coupons.
        pager.setCurrentItem(1);
        View root = coupons.getWindow().getDecorView();
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.findText(root, "宽带口令券") != null, 5000));
        assertTrue(MallScreens.texts(row(root, "宽带口令券")).contains("9折折扣券"));
        assertTrue(MallScreens.texts(row(root, "老客户口令券")).contains("30元代金券"));
        row(root, "老客户口令券").performClick();
        Activity detail = app.next(3000);
        assertTrue(detail instanceof PasswordCouponDetailActivity);
        // The result of the wait is not asserted; the assertions below repeat the check and print
        // every shown text if it fails.
        MallScreens.waitFor(app, () -> AppDriver.texts(detail).stream().anyMatch(text -> text.contains("SK2026")), 3000);
        List<String> shown = AppDriver.texts(detail);
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.contains("SK2026")));
        assertTrue(shown.toString(), shown.contains("30元代金券"));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.contains("青春版5G手机")));
        // the end time on the 24-hour clock, and the description read as HTML
        String end = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(1830000000000L));
        // The validity line ends with " - " followed by the end time, formatted here with the same
        // pattern as the expected text.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.endsWith(" - " + end)));
        // trim() drops any whitespace around the text rendered from the HTML description.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.trim().equals("到店报口令立减30元")));
    }
}
