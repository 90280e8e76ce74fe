package tech.belrovik.shuangkuai.zjyx.module.income;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;

/** What the income tests share: the orders the stand-in holds for them, and ways to reach and read the screens. */
final class IncomeFixture {

    private IncomeFixture() {
    }

    /**
     * Replaces the stand-in's orders with these, timed relative to now (createAt in seconds ago, or a
     * fixed time when positive). User 10001 (boss of company 2001) sold: 90010001 finished, 90010002
     * waiting to be accepted, 90010003 unpaid, 90010004 accepted (all of today), 90010005 finished
     * on 2025-11-15; user 10002 (second-level) sold 90010006 (accepted, yesterday) and 90010007
     * (finished, today). User 10001's part-time partner 赵兼职 joined today and placed 90020001 today
     * and 90020002 on 2025-11-15.
     */
    static void useOrders(AppDriver app) {
        long now = System.currentTimeMillis() / 1000;
        Object[][] rows = {
                // sn, status, userId, userName, createAt, sumPrice, sumCommission, productId, productName, amount, integral
                {90010001, 3, "10001", "王小明", -60, 128, 20, "p1", "畅享5G套餐 128元", 1, 10},
                {90010002, 1, "10001", "王小明", -120, 999, 50, "p3", "千元5G手机", 1, 50},
                {90010003, 0, "10001", "王小明", -180, 189, 35, "p2", "宽带融合套餐 199元", 1, 20},
                {90010004, 2, "10001", "王小明", -240, 128, 20, "p1", "畅享5G套餐 128元", 1, 10},
                {90010005, 3, "10001", "王小明", 1763200000, 189, 35, "p2", "宽带融合套餐 199元", 1, 20},
                {90010006, 2, "10002", "李小红", -86400, 378, 70, "p2", "宽带融合套餐 199元", 2, 20},
                {90010007, 3, "10002", "李小红", -90, 128, 20, "p1", "畅享5G套餐 128元", 1, 10},
        };
        JSONArray orders = app.backend.table("orders");
        orders.clear();
        for (Object[] r : rows) {
            long createAt = (int) r[4] > 0 ? (int) r[4] : now + (int) r[4];
            orders.add(JSON.parseObject(String.format(
                    "{sn:%d,type:0,status:%d,userId:'%s',userName:'%s',companyId:'2001',companyName:'爽快通讯营业厅',"
                            + "buyerName:'客户%1$d',buyerPhone:'139%1$d',sumAmount:%d,sumPrice:%d,payMoney:%6$d,sumCommission:%d,"
                            + "createAt:%d,products:[{productId:'%s',productName:'%s',amount:%5$d,integral:%d}]}",
                    r[0], r[1], r[2], r[3], r[9], r[5], r[6], createAt, r[7], r[8], r[10])));
        }
        app.backend.table("partners").clear();
        app.backend.table("partners").add(JSON.parseObject(
                "{id:'20002',bossId:'10001',name:'赵兼职',phone:'13911110002',createAt:" + (now - 300) + "}"));
        app.backend.table("partnerOrders").clear();
        app.backend.table("partnerOrders").add(JSON.parseObject(
                "{partnerId:'20002',sn:90020001,sumPrice:128,sumCommission:20,createAt:" + (now - 100) + "}"));
        app.backend.table("partnerOrders").add(JSON.parseObject(
                "{partnerId:'20002',sn:90020002,sumPrice:199,sumCommission:35,createAt:1763200000}"));
    }

    /** Signs in as 13800000001, opens the main screen's toolbox tab and returns the main screen. */
    static Activity toolbox(AppDriver app) {
        app.signIn("13800000001", "sales2024");
        Activity main = app.start(MainActivity.class);
        main.findViewById(R.id.rb_main_toolbox).performClick();
        app.idle();
        return main;
    }

    /** Opens the toolbox and taps the tile with the given title, paging its grids as a person would. */
    static Activity openTile(AppDriver app, String title) {
        Activity main = toolbox(app);
        View tile = null;
        for (int pagerId : new int[]{R.id.main_view_pager, R.id.secondary_view_pager}) {
            ViewPager pager = main.findViewById(pagerId);
            for (int page = 0; tile == null && page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                app.idle();
                tile = find(pager, title);
            }
        }
        assertNotNull("tile " + title, tile);
        click(tile);
        return app.next(3000);
    }

    /** Clicks the view or its nearest clickable parent. */
    static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first shown text view with this text. */
    static View find(View view, String text) {
        return AppDriver.find(view, text);
    }

    static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Waits until the condition holds, letting the main looper's clock run on so that layout passes
     * (lists showing new rows) happen as on a device.
     */
    static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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

    /** Waits until the activity shows the text; prints the screen when it does not. */
    static boolean shows(Activity activity, String text) {
        boolean shown = waitFor(() -> find(activity, text) != null, 5000);
        if (!shown) {
            AppDriver.print(activity);
        }
        return shown;
    }

    /** Waits until the view shows the text (a list laid out), and returns the text view. */
    static View awaitText(View root, String text) {
        waitFor(() -> find(root, text) != null, 5000);
        return find(root, text);
    }

    /** Waits until the text is gone from the activity. */
    static boolean hides(Activity activity, String text) {
        return waitFor(() -> find(activity, text) == null, 5000);
    }

    /** Presses a button of the dialog shown last. */
    static void press(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
    }

    /** The texts of a dialog, joined by "|". */
    static String dialogText(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView(), new StringBuilder()).toString();
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
