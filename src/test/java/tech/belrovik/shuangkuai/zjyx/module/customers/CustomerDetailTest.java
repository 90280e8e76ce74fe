/*
 * Robolectric tests of one customer's page, reached by signing in, starting the customer manager
 * and tapping a customer's row. Notes shown in the page's list are counted against the
 * customerLogs table with notesOf, so each add or delete is checked both on screen and in the
 * backend. The two links on the page start the intention-product list and the order list; for a
 * customer with neither, the order link only shows a toast and the product list finishes at once.
 */
package tech.belrovik.shuangkuai.zjyx.module.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.find;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.shows;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.customerdetail.CustomerDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.customerintention.CustomerIntentionListActivity;
import tech.belrovik.shuangkuai.zjyx.module.customermanager.CustomerManagerActivity;
import tech.belrovik.shuangkuai.zjyx.module.customerorder.CustomerOrderListActivity;

/** One customer's page, opened from the customer manager: notes, intention products and orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CustomerDetailTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Opens the customer's page from its row in the deal customers' list. */
    private Activity openCustomer(String name) {
        // Signs in first, then starts the manager directly; its first page lists deal customers,
        // so the name must be one of them.
        app.signIn("13800000001", "sales2024");
        Activity manager = app.start(CustomerManagerActivity.class);
        assertTrue(shows(app, manager, name));
        Screens.tap(find(manager, name));
        Activity detail = app.next(5000);
        assertTrue(detail instanceof CustomerDetailActivity);
        return detail;
    }

    /**
     * Counts every note row in customerLogs for that customer id, whatever its text.
     */
    private long notesOf(String customerId) {
        return app.backend.table("customerLogs").stream().filter(l -> customerId.equals(((JSONObject) l).getString("customerId"))).count();
    }

    @Test
    public void notesShowAndOneIsAddedAndOneDeleted() {
        Activity detail = openCustomer("陈三");
        assertTrue(shows(app, detail, "13911110003"));
        assertTrue(shows(app, detail, "老客户"));
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.rv_customer_detail);
        assertTrue(Screens.showsInList(list, "约周六到店办理"));
        assertTrue(Screens.showsInList(list, "已电话回访，客户对宽带感兴趣"));

        ((EditText) detail.findViewById(R.id.et_customer_add_remark)).setText("已办理宽带，下周回访");
        detail.findViewById(R.id.btn_customer_add_remark).performClick();
        assertTrue(Screens.showsInList(list, "已办理宽带，下周回访"));
        assertEquals("添加客户备注成功", ShadowToast.getTextOfLatestToast());
        // Customer c1 starts with 2 notes, so one added note makes 3.
        assertEquals(3, notesOf("c1"));

        assertTrue(Screens.showsInList(list, "约周六到店办理"));
        // A long press on a note asks for confirmation, and the positive button deletes it,
        // bringing the count back to 2.
        Screens.longPress(find(detail, "约周六到店办理"));
        assertEquals("确认删除该客户备注？", Screens.dialogText(app));
        Screens.positive(app);
        assertTrue(Screens.waitFor(() -> find(detail, "约周六到店办理") == null));
        assertEquals(2, notesOf("c1"));
    }

    @Test
    public void emptyNoteIsRefusedWithoutRequest() {
        Activity detail = openCustomer("陈三");
        assertTrue(shows(app, detail, "约周六到店办理"));
        // With the note field left empty, a dialog refuses the note and the count stays at 2.
        detail.findViewById(R.id.btn_customer_add_remark).performClick();
        assertEquals("输入的备注不能为空！", Screens.dialogText(app));
        assertEquals(2, notesOf("c1"));
    }

    @Test
    public void intentionProductsAndOrdersOfTheCustomer() {
        Activity detail = openCustomer("陈三");
        assertTrue(shows(app, detail, "约周六到店办理"));

        Screens.tap(find(detail, "查看意向商品"));
        Activity products = app.next(5000);
        assertTrue(products instanceof CustomerIntentionListActivity);
        assertTrue(shows(app, products, "畅享5G套餐 128元"));
        assertTrue(shows(app, products, "宽带融合套餐 199元"));
        // Only the customer's intention products are listed; the ordered phone is not.
        assertNull(find(products, "千元5G手机"));

        // Sets the driver's current activity back to the detail page before it opens the second
        // screen.
        app.current = detail;
        Screens.tap(find(detail, "查看成交订单"));
        Activity orders = app.next(5000);
        assertTrue(orders instanceof CustomerOrderListActivity);
        assertTrue(shows(app, orders, "订单号：2026120300003"));
        assertTrue(shows(app, orders, "千元5G手机"));
        assertTrue(shows(app, orders, "下单人：陈三"));
    }

    @Test
    public void customerWithoutOrdersOrProducts() {
        app.signIn("13800000001", "sales2024");
        Activity manager = app.start(CustomerManagerActivity.class);
        ((ViewPager) manager.findViewById(R.id.vp_content)).setCurrentItem(1);
        assertTrue(shows(app, manager, "王芳"));
        Screens.tap(find(manager, "王芳"));
        Activity detail = app.next(5000);
        assertTrue(shows(app, detail, "13900000003"));

        Screens.tap(find(detail, "查看成交订单"));
        // With no orders the link only shows a toast, and app.next(500) finds no new activity.
        assertEquals("暂无关联订单", ShadowToast.getTextOfLatestToast());
        assertNull(app.next(500));

        // With no intention products the product list closes at once.
        Screens.tap(find(detail, "查看意向商品"));
        Activity products = app.next(5000);
        assertTrue(products instanceof CustomerIntentionListActivity);
        // The product list opens but finishes at once, since there is nothing to show.
        assertTrue(products.isFinishing());
    }
}
