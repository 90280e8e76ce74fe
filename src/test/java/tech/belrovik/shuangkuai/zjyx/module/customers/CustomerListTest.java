/*
 * Robolectric tests of the customer manager's two pages, driven through AppDriver and the Screens
 * helpers. The deal page lists customers who have orders, along with their order counts, and a
 * long press deletes a customer after confirmation; stored() then checks that the backend row is
 * gone. The intention page narrows its list by the intention-level filter and the customer-rating
 * filter together, and the all-select control clears both.
 */
package tech.belrovik.shuangkuai.zjyx.module.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.find;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.shows;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.customermanager.CustomerManagerActivity;

/** The customer manager (toolbox tile 客户管理): deal customers and intention customers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CustomerListTest {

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
     * True if any row of the customers table has this id.
     */
    private boolean stored(String customerId) {
        return app.backend.table("customers").stream().anyMatch(c -> customerId.equals(((JSONObject) c).getString("id")));
    }

    @Test
    public void dealCustomersListAndOneIsDeleted() {
        Activity manager = Screens.openTile(app, "客户管理");
        assertTrue(manager instanceof CustomerManagerActivity);
        // Deal customers: those with orders, most recently updated first, with their order counts.
        assertTrue(shows(app, manager, "陈三"));
        assertTrue(shows(app, manager, "陈二"));
        assertTrue(shows(app, manager, "成交订单数：1"));
        // 王芳 has no orders, so the deal page's list leaves her out.
        assertNull(find(manager.findViewById(R.id.recycler_view), "王芳"));

        Screens.longPress(find(manager, "陈二"));
        assertEquals("确认删除该客户？", Screens.dialogText(app));
        Screens.positive(app);
        assertTrue(Screens.waitFor(() -> find(manager, "陈二") == null));
        assertTrue(find(manager, "陈三") != null);
        // The confirmed delete removes customer c2 from the backend as well as from the list.
        assertTrue(!stored("c2"));
    }

    @Test
    public void intentionCustomersFilterByRatingAndLevel() {
        app.signIn("13800000001", "sales2024");
        Activity manager = app.start(CustomerManagerActivity.class);
        ((ViewPager) manager.findViewById(R.id.vp_content)).setCurrentItem(1);
        View list = manager.findViewById(R.id.id_recyclerView);
        assertTrue(Screens.waitFor(() -> find(list, "刘洋") != null));
        assertTrue(find(list, "王芳") != null && find(list, "陈静") != null);
        // The intention page does not list deal customer 陈三.
        assertNull(find(list, "陈三"));

        manager.findViewById(R.id.id_intention_level).performClick();
        // Picking level B hides 刘洋 and keeps 王芳 and 陈静.
        Screens.choose(app, "B级");
        assertTrue(Screens.waitFor(() -> find(list, "刘洋") == null));
        assertTrue(find(list, "王芳") != null && find(list, "陈静") != null);

        // The level filter combines with the rating.
        manager.findViewById(R.id.id_customer_level).performClick();
        Screens.choose(app, "大型客户");
        // Adding the 大型客户 rating then also hides 王芳, leaving 陈静.
        assertTrue(Screens.waitFor(() -> find(list, "王芳") == null));
        assertTrue(find(list, "陈静") != null);

        // Clearing both filters brings back the customers they had hidden.
        manager.findViewById(R.id.id_all_select).performClick();
        assertTrue(Screens.waitFor(() -> find(list, "刘洋") != null && find(list, "王芳") != null));
    }
}
