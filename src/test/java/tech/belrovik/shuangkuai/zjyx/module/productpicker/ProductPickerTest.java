/*
 * Drives the counter product picker that CounterManagerActivity opens, checking its tabs,
 * ordering, selection, saving, paging and the 20-product limit against the backend's counters and
 * products tables. Each test creates an AppDriver, and openPicker opens the counter tile from the
 * main screen, waits for two counter pages, opens the current page's menu and takes the picker it
 * starts. Tests that need other data change the tables before calling openPicker. row climbs from
 * a label to its RecyclerView item so that clicks reach the whole row, and name reads the
 * adapter's data instead of views.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.countermanager.CounterManagerActivity;
import tech.belrovik.shuangkuai.zjyx.module.countermanager.CounterManagerPageFragment;
import tech.belrovik.shuangkuai.zjyx.module.mall.MallScreens;

/** Picking a counter's products (counter menu 添加或删除商品): by category, sorted, selected and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ProductPickerTest {

    private AppDriver app;
    /**
     * Set by openPicker and closed in stop after each test.
     */
    private CounterManagerActivity manager;

    @Before
    public void start() throws Exception {
        // Only the driver is created here; each test opens its own screens through openPicker.
        app = new AppDriver();
    }

    @After
    public void stop() {
        // The counter screen is closed before the driver stops.
        MallScreens.close(manager);
        app.stop();
    }

    /**
     * Returns the counters row whose favId matches, and fails the test with that id when there is
     * none.
     */
    private JSONObject counter(String favId) {
        for (Object row : app.backend.table("counters")) {
            if (favId.equals(((JSONObject) row).getString("favId"))) {
                return (JSONObject) row;
            }
        }
        throw new AssertionError(favId);
    }

    /** Opens the first counter's picker from its page's menu. */
    private ProductPickerActivity openPicker() {
        manager = (CounterManagerActivity) MallScreens.openTile(app, MallScreens.openMain(app), "我的柜台");
        // Waits for both counter pages, then opens the current page's first action button to reach
        // its menu.
        assertTrue(MallScreens.waitFor(app, () -> manager.getPageFragments().size() == 2, 5000));
        View page = ((CounterManagerPageFragment) manager.getCurrentPageFragment()).getView();
        page.findViewById(R.id.btn_action_0).performClick();
        app.idle();
        MallScreens.chooseItem(app, "添加或删除商品");
        Activity picker = app.next(3000);
        assertTrue(picker instanceof ProductPickerActivity);
        return (ProductPickerActivity) picker;
    }

    /**
     * Climbs from the view showing name up to the direct child of a RecyclerView, which is the
     * item view; name must be on screen.
     */
    private static View row(View root, String name) {
        View view = MallScreens.findText(root, name);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void picksByCategoryAndSortAndSavesTheCountersProducts() {
        ProductPickerActivity picker = openPicker();
        RecyclerView selected = picker.findViewById(R.id.selectedRecycler);
        RecyclerView products = picker.findViewById(R.id.productRecycler);
        TabLayout tabs = picker.findViewById(R.id.tabLayout);
        // Waits until three products are selected, more than two tabs exist and the product list
        // is visible.
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.texts(selected).size() == 3 && tabs.getTabCount() > 2
                && products.getVisibility() == View.VISIBLE, 5000));
        assertEquals(Arrays.asList("星耀5G手机", "青春版5G手机", "蓝牙耳机"), MallScreens.texts(selected));
        // all, newest, one tab per category of the company and the platform; no cloud tab for a counter
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // Index 0 is the all tab; indices 1 to 4 are newest and the three categories.
        assertEquals(Arrays.asList("最新上线", "套餐", "手机", "配件"), titles.subList(1, 5));
        assertFalse(titles.contains("云商"));

        // Tab 4 is accessories: its list has 6 items, including numbered chargers and none of the
        // phones.
        tabs.getTabAt(4).select();
        assertTrue(MallScreens.waitFor(app, () -> products.getAdapter().getItemCount() == 6
                && MallScreens.texts(products).contains("快充充电器 3号"), 5000));
        assertFalse(MallScreens.texts(products).contains("星耀5G手机"));
        // Clicking an unselected row adds it and clicking a selected row removes it, so the
        // charger joins at the end and the earphones leave.
        row(products, "快充充电器").performClick();
        row(products, "蓝牙耳机").performClick();
        app.idle();
        assertEquals(Arrays.asList("星耀5G手机", "青春版5G手机", "快充充电器"), MallScreens.texts(selected));

        tabs.getTabAt(1).select();
        // newest first
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.texts(products).contains("宽带融合套餐 199元"), 5000));
        List<String> newest = MallScreens.texts(products);
        assertTrue(newest.indexOf("宽带融合套餐 199元") < newest.indexOf("5G融合套餐 169元 4号"));

        // Save finishes the picker with RESULT_OK and stores ids p9, p10 and p13 in counter f1.
        MallScreens.findText(picker.getWindow().getDecorView(), "保存").performClick();
        assertTrue(MallScreens.waitFor(app, picker::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(JSONArray.parseArray("[\"p9\", \"p10\", \"p13\"]"), counter("f1").getJSONArray("productIds"));
    }

    @Test
    public void pagesOnPastAFailedPageAndAPageOfProductsItCannotHold() throws Exception {
        // newest first: a page of phones, a page of chargers, a page of another kind that a counter
        // does not hold, then the older earphones
        String[][] pages = {{"新款手机", "default"}, {"新款充电器", "dianxin"}, {"小白卡", "xiaobai"}, {"旧款耳机", "default"}};
        // Adds four pages of 30 products, each cloned from p9; clone gives a new object, so the p9
        // row itself stays unchanged.
        for (int page = 0; page < pages.length; page++) {
            for (int i = 1; i <= 30; i++) {
                JSONObject product = (JSONObject) app.backend.find("products", "id", "p9").clone();
                product.put("id", "page" + page + "-" + i);
                product.put("name", pages[page][0] + " " + i + "号");
                product.put("classModel", pages[page][1]);
                // createAt falls by 1000 per page and by 1 per item, so newest first keeps the
                // pages in order, with item 1 first in each: page 0 item 1 is 1899999999 and page
                // 1 item 30 is 1899998970.
                product.put("createAt", 1900000000L - page * 1000 - i);
                app.backend.table("products").add(product);
            }
        }
        ProductPickerActivity picker = openPicker();
        RecyclerView products = picker.findViewById(R.id.productRecycler);
        TabLayout tabs = picker.findViewById(R.id.tabLayout);
        assertTrue(MallScreens.waitFor(app, () -> tabs.getTabCount() > 2 && products.getVisibility() == View.VISIBLE, 5000));
        tabs.getTabAt(1).select();
        assertTrue(MallScreens.waitFor(app, () -> products.getAdapter().getItemCount() > 0 && "新款手机 1号".equals(name(products, 0)), 5000));
        // The first load shows exactly one page of 30, starting with page 0 item 1.
        assertEquals(30, products.getAdapter().getItemCount());

        // The first load past the end happens inside app.offline. Scrolling up and back down asks
        // again, and that load must bring the list to 60, ending with the last charger.
        app.offline(() -> products.scrollBy(0, 100000));
        products.scrollBy(0, -500);
        products.scrollBy(0, 100000);
        assertTrue(MallScreens.waitFor(app, () -> products.getAdapter().getItemCount() == 60, 5000));
        assertEquals("新款充电器 30号", name(products, 59));

        // The next load ends at 90 with the first earphones at position 60, so none of the third
        // page's 30 products are added.
        products.scrollBy(0, 100000);
        assertTrue(MallScreens.waitFor(app, () -> products.getAdapter().getItemCount() == 90, 5000));
        assertEquals("旧款耳机 1号", name(products, 60));
    }

    private static String name(RecyclerView products, int position) {
        // Reads the adapter's data list rather than views, so positions off screen can be checked
        // too.
        return ((ProductPickerAdapter) products.getAdapter()).getData().get(position).getName();
    }

    @Test
    public void refusesMoreThanTwentyProducts() {
        JSONArray twenty = new JSONArray();
        // i from 4 to 23 gives exactly 20 ids, p4 to p23, which fills the counter to the limit.
        for (int i = 4; i < 24; i++) {
            twenty.add("p" + i);
        }
        counter("f1").put("productIds", twenty);
        ProductPickerActivity picker = openPicker();
        RecyclerView selected = picker.findViewById(R.id.selectedRecycler);
        RecyclerView products = picker.findViewById(R.id.productRecycler);
        assertTrue(MallScreens.waitFor(app, () -> selected.getAdapter().getItemCount() == 20
                && MallScreens.findText(products, "畅享5G套餐 128元") != null, 5000));
        // A 21st product is refused with a toast, and the selection stays at 20.
        row(products, "畅享5G套餐 128元").performClick();
        assertEquals("最多只能选择20个！", ShadowToast.getTextOfLatestToast());
        assertEquals(20, selected.getAdapter().getItemCount());
    }
}
