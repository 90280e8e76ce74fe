/*
 * Drives the order-list screen end to end under Robolectric. Each test signs in through AppDriver
 * in start, opens the list from the main screen with openList, then changes a filter, searches or
 * scrolls, and reads the rows back as one string of text. reload pairs each filter change with a
 * wait until the list's SwipeRefreshLayout stops refreshing, then idles a few frames, so the
 * checks read the reloaded rows and not the previous ones. Rows are told apart by the order
 * numbers held in app.backend's orders table, which the paging test extends in place before the
 * list opens.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.belrovik.shuangkuai.zjyx.module.ordermanage.OrderScreens.*;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.model.OrderModel;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.huabei.HuabeiOrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai.XiaoBaiOrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/** My orders from the home tab's order button: the list by status, type and keyword, page by page, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        // This is written before sign-in, so the stored last_open_version already matches the
        // running build's version code when the main screen is started later.
        SPUtils.save("last_open_version", AppUtils.getAppVersionCode());
        app.signIn("13800000001", "sales2024");
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Makes a change of filter and waits for the list to reload. */
    private void reload(Activity list, Runnable change) {
        change.run();
        // The test fails if refreshing has not ended within 5000 ms; frames then lets the new rows
        // lay out before text reads them.
        assertTrue(app.waitFor(() -> !refreshing(list), 5000));
        frames();
    }

    private static boolean refreshing(Activity list) {
        // The list's grandparent is cast to SwipeRefreshLayout, so this works only while the
        // RecyclerView sits exactly two levels under it in the layout; any other nesting makes the
        // cast throw.
        return ((SwipeRefreshLayout) rows(list).getParent().getParent()).isRefreshing();
    }

    /** The texts of the screen and of every row of its list. */
    private static String text(Activity screen) {
        // Screen texts are joined with " | " and rowTexts appends each row with its own " | "
        // prefix, so a substring check can match any label or any row, including rows that have to
        // be scrolled into view.
        return String.join(" | ", AppDriver.texts(screen)) + rowTexts(rows(screen));
    }

    @Test
    public void listShowsMyOrdersByStatusTypeAndKeyword() {
        OrderManageActivity list = openList(app);
        String all = text(list);
        // The first argument is the failure message, and the whole page text is passed so that a
        // failed check prints what the list actually showed.
        assertTrue(all, all.contains("订单号：2026120100001") && all.contains("订单号：2026120600006") && all.contains("买家：陈一"));
        assertFalse("face-pay orders are left out", all.contains("2026120700007"));
        assertFalse("other salespeople's orders are not mine", all.contains("2026120800008"));

        // Going by the check after it, tab 6 lists order 2026120400004 and drops 2026120100001.
        reload(list, () -> ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(6).select());
        String closed = text(list);
        assertTrue(closed, closed.contains("2026120400004") && !closed.contains("2026120100001"));

        // Tab 0 is selected again before the type filter, so the type check sees orders of every
        // status.
        reload(list, () -> ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(0).select());
        // Opening the type dialog first makes it the latest dialog, which pick reads through
        // ShadowDialog.
        list.findViewById(R.id.orderType).performClick();
        reload(list, () -> pick("花呗订单"));
        String huabei = text(list);
        assertTrue(huabei, huabei.contains("花呗订单") && huabei.contains("2026120500005") && !huabei.contains("2026120300003"));

        list.findViewById(R.id.orderType).performClick();
        // The type is reset to 全部订单 so that the keyword search runs over every order type.
        reload(list, () -> pick("全部订单"));
        list.findViewById(R.id.iv_toolbar_menu).performClick();
        EditText search = list.findViewById(R.id.tv_search);
        search.setText("陈三");
        // Only an ENTER key-up is sent; the reload wait and the narrowed rows show that the search
        // runs on it.
        reload(list, () -> search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
        String found = text(list);
        assertTrue(found, found.contains("2026120300003") && !found.contains("2026120100001"));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndAnEmptyResultSaysSo() {
        OrderManageActivity list = openList(app);
        list.findViewById(R.id.iv_toolbar_menu).performClick();
        EditText search = list.findViewById(R.id.tv_search);
        // ENTER on an empty field must give the toast and must not reload, so this call is not
        // wrapped in reload.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());

        search.setText("没有这个人");
        reload(list, () -> search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
        // With no match, the adapter holds zero items and the screen's empty text shows in their
        // place.
        assertEquals(0, rows(list).getAdapter().getItemCount());
        assertTrue(text(list).contains("暂未有订单"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        JSONObject model = null;
        // Finds row o1 to copy from; the loop keeps the last match, and if there is none model
        // stays null and clone throws.
        for (Object row : app.backend.table("orders")) {
            model = "o1".equals(((JSONObject) row).getString("id")) ? (JSONObject) row : model;
        }
        // Makes 30 copies, page0 to page29, with sn 2025010100000+i and createAt rising by one per
        // copy, so page0 has the smallest sn and createAt.
        for (int i = 0; i < 30; i++) {
            JSONObject order = (JSONObject) model.clone();
            order.put("id", "page" + i);
            order.put("sn", 2025010100000L + i);
            order.put("createAt", 1700000000L + i);
            app.backend.table("orders").add(order);
        }
        OrderManageActivity list = openList(app);
        assertEquals("30 orders less the face-pay one", 29, rows(list).getAdapter().getItemCount());
        // a next page lost to the network is asked for again on the next scroll
        app.offline(() -> rows(list).scrollBy(0, 100000));
        // While offline the next-page request fails, so the count stays at 29.
        assertEquals(29, rows(list).getAdapter().getItemCount());
        // Scrolling back up and then down to the end again fires the load-more check a second
        // time; the frames in between let the first scroll settle.
        rows(list).scrollBy(0, -500);
        frames();
        rows(list).scrollBy(0, 100000);
        assertTrue(app.waitFor(() -> rows(list).getAdapter().getItemCount() > 29, 5000));
        List<?> shown = ((OrderManageAdapter) rows(list).getAdapter()).getData();
        // The last row of the second page is page0, the copy with the smallest sn and createAt.
        assertEquals("the oldest order ends the second page", 2025010100000L,
                ((OrderModel.PageBean.ResultBean) shown.get(shown.size() - 1)).getSn());
        int all = shown.size();
        frames();
        rows(list).scrollBy(0, 100000);
        // A third scroll past the end finds nothing more to load, so the toast appears and the
        // count stays at the value saved in all.
        assertTrue(app.waitFor(() -> "已经没有更多数据".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(all, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void anOrderOpensTheDetailScreenOfItsKind() {
        OrderManageActivity list = openList(app);
        // clickRow scrolls row by row until one shows the number and returns false if none does;
        // app.next then returns the screen the click started.
        assertTrue(clickRow(rows(list), "2026120100001"));
        Activity detail = app.next(3000);
        assertTrue(detail instanceof OrderDetailActivity);
        assertEquals("2026120100001", detail.getIntent().getStringExtra("KEY_ORDER_SN"));

        // 2026120500005 is the order shown under the 花呗订单 filter above, and it opens its own
        // detail class.
        assertTrue(clickRow(rows(list), "2026120500005"));
        assertTrue(app.next(3000) instanceof HuabeiOrderDetailActivity);
        assertTrue(clickRow(rows(list), "2026120600006"));
        assertTrue(app.next(3000) instanceof XiaoBaiOrderDetailActivity);
    }
}
