/*
 * Drives the signed-in app through the points centre, the points calculator, the statistics
 * screen, the sales ranking and the toolbox tiles, and checks each figure against the orders that
 * useOrders seeds before every test. Each test builds its own AppDriver and opens a screen through
 * the shared IncomeFixture helpers such as openTile, toolbox, shows and find. It then switches the
 * period by date picker, popup or tab and checks that the figures are computed again. The tall
 * screen set in @Config gives lists and grids room to attach their rows, which the view searches
 * need.
 */
package tech.belrovik.shuangkuai.zjyx.module.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tech.belrovik.shuangkuai.zjyx.module.income.IncomeFixture.*;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.salestalent.SalesTalentActivity;
import tech.belrovik.shuangkuai.zjyx.module.score.ScoreActivity;
import tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate.ScoreCalculateActivity;
import tech.belrovik.shuangkuai.zjyx.module.statistics.StatisticsActivity;

/**
 * Points, business statistics, the sales ranking and the toolbox's figures, reached from the toolbox tab
 * of the main screen; every figure is what the backend stand-in computes from the orders of IncomeFixture
 * and the shares and visits of seed-income.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class IncomeReportsTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        // Seeds the orders before any screen opens, so every figure read below comes from them.
        useOrders(app);
    }

    @After
    public void stop() {
        // Runs after each test, pass or fail, so the next test starts from a new driver.
        app.stop();
    }

    // ---- points ----

    @Test
    public void pointsAndTheirRecordsByMonth() {
        Activity score = openTile(app, "积分中心");
        assertTrue(score instanceof ScoreActivity);
        // All sold orders: 10 + 50 + 10 + 20 (2025-11); this month's: 10 + 50 + 10.
        assertTrue(shows(score, "90"));
        assertTrue(shows(score, "获取: 70积分"));
        // The month's list has one row per order that earned points; 90010003 gets no row because
        // it is the unpaid order.
        assertNotNull(find(score, "订单90010002积分"));
        assertNotNull(find(score, "+50"));
        assertNull(find(score, "订单90010003积分"));

        // Opens the date picker of the month filter.
        score.findViewById(R.id.ll_select_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 10 picks the eleventh month, which the page
        // then labels 11月份.
        picker.updateDate(2025, 10, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // That month holds only the 20-point order 90010005, so the earned total drops from 70 to
        // 20 and this month's 90010002 leaves the list.
        assertTrue(shows(score, "获取: 20积分"));
        assertNotNull(find(score, "订单90010005积分"));
        assertNotNull(find(score, "11月份"));
        assertNull(find(score, "订单90010002积分"));
    }

    @Test
    public void calculatePointsOfARule() {
        Activity score = openTile(app, "积分中心");
        score.findViewById(R.id.go_score_calculate).performClick();
        Activity calculate = app.next(2000);
        assertTrue(calculate instanceof ScoreCalculateActivity);
        // The rule of the lowest id comes first: 2 points per new customer.
        assertTrue(shows(calculate, "拓客积分"));
        assertNotNull(find(calculate, "客户"));
        ((EditText) calculate.findViewById(R.id.param_value)).setText("3");
        // 3 customers at 2 points each gives 6.0; shows polls because the result comes back from
        // the backend's calculation.
        assertTrue(shows(calculate, "6.0"));

        // Tapping the rule name opens a dialog of rules, and picking 销售积分 swaps in its two
        // parameters.
        calculate.findViewById(R.id.rule_name).performClick();
        click(awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "销售积分"));
        assertTrue(shows(calculate, "成交数量"));
        // 0.1 per yuan and 5 per item.
        ((EditText) ((View) find(calculate, "成交金额").getParent()).findViewById(R.id.param_value)).setText("100");
        ((EditText) ((View) find(calculate, "成交数量").getParent()).findViewById(R.id.param_value)).setText("2");
        // 100 × 0.1 + 2 × 5 = 10 + 10 = 20.0.
        assertTrue(shows(calculate, "20.0"));
    }

    @Test
    public void calculationWaitsForEveryValue() {
        Activity score = openTile(app, "积分中心");
        score.findViewById(R.id.go_score_calculate).performClick();
        Activity calculate = app.next(2000);
        assertTrue(shows(calculate, "拓客积分"));
        // A lone decimal point is no number: nothing is asked of the stand-in.
        ((EditText) calculate.findViewById(R.id.param_value)).setText(".");
        // The condition never holds, so this only lets 500 ms pass, giving any reaction to the
        // text change time to happen before the checks below.
        waitFor(() -> false, 500);
        // The result stays empty rather than showing 0 or an error.
        assertEquals("", ((TextView) calculate.findViewById(R.id.value)).getText().toString());
        assertTrue(!app.backend.lastCall.path.endsWith("rule/calculate"));
    }

    // ---- statistics ----

    @Test
    public void statisticsOfAPeriodWithSharedProducts() {
        Activity main = toolbox(app);
        main.findViewById(R.id.statistics_entry).performClick();
        Activity statistics = app.next(2000);
        assertTrue(statistics instanceof StatisticsActivity);
        // Today: 3 sold orders (1255.0, commission 90.0), 1 unpaid; 3 visitors, 4 views, 3 shares of 2 products; 1 partner.
        assertTrue(shows(statistics, "1255.0"));
        String preview = previewTexts(statistics);
        // Cells come in the grid's child order, each as title then figure with a trailing bar.
        assertEquals("成交额|1255.0|订单数|3|待付款订单|1|访客数|3|浏览量|4|分享商品数|2|佣金收入|90.0|分享次数|3|伙伴数|1|", preview);
        View product = find(statistics, "畅享5G套餐 128元");
        assertNotNull(product);
        // A product's figures share a parent with its name, so the search starts from that parent.
        View row = (View) product.getParent();
        assertNotNull(find(row, "访客量(UV):2"));
        assertNotNull(find(row, "浏览量(PV):3"));
        assertNotNull(find(row, "分享次数:2"));
        assertNotNull(find(row, "成交订单数:2"));
        assertNotNull(find(statistics, "千元5G手机"));

        // Yesterday: none of the user's orders, shares or visits.
        statistics.findViewById(R.id.tv_toolbar_menu).performClick();
        // The period menu is a popup window rather than a dialog, so it is reached through the
        // window manager.
        click(awaitText(popup(), "昨日"));
        assertTrue(shows(statistics, "昨日交易概况"));
        assertTrue(shows(statistics, "暂无分享商品"));
        // The grid is polled, because shows only waited for the heading and the empty hint.
        assertTrue(waitFor(() -> previewTexts(statistics).startsWith("成交额|0.0|订单数|0|"), 3000));
        assertNull(find(statistics, "畅享5G套餐 128元"));
    }

    /** The title and figure of each cell of the statistics grid. */
    private static String previewTexts(Activity statistics) {
        android.support.v7.widget.RecyclerView grid = statistics.findViewById(R.id.grid);
        StringBuilder out = new StringBuilder();
        // Only attached cells are counted, so every cell has to fit on screen to appear in the
        // string.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            out.append(((TextView) cell.findViewById(R.id.title)).getText()).append('|')
                    .append(((TextView) cell.findViewById(R.id.content)).getText()).append('|');
        }
        return out.toString();
    }

    /** The view of the pop-up window shown last. */
    private View popup() {
        WindowManager manager = (WindowManager) app.current.getSystemService(android.content.Context.WINDOW_SERVICE);
        // Robolectric's shadow of the window manager records every view added to it.
        java.util.List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
        // The newest window is the last one added; an empty list throws here.
        return views.get(views.size() - 1);
    }

    // ---- ranking ----

    @Test
    public void salesRankingByType() {
        Activity main = toolbox(app);
        // Two more sellers of the company sold today (60 and 30), so this month has four ranks.
        long now = System.currentTimeMillis() / 1000;
        // Each extra seller gets a user row and one order of status 3, created 30 seconds ago, so
        // it falls into both today and this month.
        for (String[] seller : new String[][]{{"10003", "张小刚", "60"}, {"10004", "赵小丽", "30"}}) {
            app.backend.table("users").add(JSON.parseObject("{userid:'" + seller[0] + "',name:'" + seller[1] + "',portrait:'',companyId:'2001'}"));
            // createAt is in seconds, like now above; the order number is 9003 followed by the
            // seller's id.
            app.backend.table("orders").add(JSON.parseObject("{sn:9003" + seller[0] + ",status:3,userId:'" + seller[0] + "',sumPrice:" + seller[2] + ",createAt:" + (now - 30) + "}"));
        }
        main.findViewById(R.id.sales_talent_entry).performClick();
        Activity rank = app.next(2000);
        assertTrue(rank instanceof SalesTalentActivity);
        // Yesterday only 李小红 sold (378).
        assertTrue(shows(rank, "业绩：￥378.00"));
        assertEquals("李小红", ((TextView) rank.findViewById(R.id.tv_first_name)).getText().toString());

        ((TabLayout) rank.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // This month 王小明 sold 128 + 999 + 128; 李小红 128, and 378 more unless yesterday was last month.
        assertTrue(shows(rank, "业绩：￥1,255.00"));
        assertEquals("王小明", ((TextView) rank.findViewById(R.id.tv_first_name)).getText().toString());
        assertEquals("李小红", ((TextView) rank.findViewById(R.id.tv_second_name)).getText().toString());
        assertEquals("张小刚", ((TextView) rank.findViewById(R.id.tv_third_name)).getText().toString());
        // The fourth seller is outside the top three and so appears in the list below them.
        assertTrue(shows(rank, "赵小丽"));

        // Back to yesterday's single rank: no second or third place and no rows below them remain.
        ((TabLayout) rank.findViewById(R.id.tab_layout)).getTabAt(0).select();
        assertTrue(shows(rank, "业绩：￥378.00"));
        // hides polls until the former third place is gone.
        assertTrue(hides(rank, "张小刚"));
        assertFalse(rank.findViewById(R.id.tv_second_name).isShown());
        assertNull(find(rank, "赵小丽"));
        // With a single rank the list below the top three holds no rows.
        assertEquals(0, ((RecyclerView) rank.findViewById(R.id.sales_talent_recycler_view)).getAdapter().getItemCount());
    }

    // ---- toolbox ----

    @Test
    public void toolboxShowsTodaysFiguresAndOpensStatistics() {
        Activity main = toolbox(app);
        // The toolbox shows two decimals, 1255.00, where statistics shows 1255.0.
        assertTrue(shows(main, "1255.00"));
        View income = find(main, "今日收入");
        assertNotNull(income);
        // The income figure sits beside its label under one parent.
        assertNotNull(find((View) income.getParent(), "90.00"));
        assertNotNull(find((View) find(main, "今日订单数").getParent(), "3"));
        assertNotNull(find(main, "今日成交额"));

        // The income cell is a way into the statistics screen.
        click(income);
        assertTrue(app.next(2000) instanceof StatisticsActivity);
    }
}
