/*
 * Drives the mall tab of the main screen in a Robolectric run. Each test signs in and reaches the
 * tab through MallScreens, then taps category rows and tabs and checks what the product list
 * shows. The first test goes from a sub-class to a main class, then pages through all products to
 * the end and opens one product's page, matching it with the backend's products table. The second
 * test checks that the flash-sale entrance opens its screen. The one AppDriver is made before each
 * test and stopped after it.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.webcompatibility.WebCompatibilityActivity;

/** The mall tab of the main screen: categories, sorting, paging and opening a product. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MallTest {

    /**
     * Created anew in start and stopped in stop; every helper and test drives the app through this
     * one instance.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The mall tab of the main screen reached from the app's start, signed in. */
    private View openMall() {
        // openMain stores the current version code under last_open_version, signs in, launches and
        // asserts that the first screen is MainActivity.
        Activity main = MallScreens.openMain(app);
        main.findViewById(R.id.rb_main_mall).performClick();
        // Letting the app go idle runs the tab switch first; without it, fragmentView may not find
        // MallFragment yet and throws an AssertionError.
        app.idle();
        return MallScreens.fragmentView(main, MallFragment.class);
    }

    @Test
    public void browsesBySubAndMainCategoryNewestFirstPageByPageAndOpensAProduct() {
        View mall = openMall();
        RecyclerView firstLevel = mall.findViewById(R.id.rv_first_level_category);
        // The first-level list fills after the tab opens. texts counts only visible, non-empty
        // text views, so three texts means the three rows are bound.
        assertTrue(app.waitFor(() -> MallScreens.texts(firstLevel).size() == 3, 5000));
        assertEquals(Arrays.asList("通信套餐", "手机", "配件"), MallScreens.texts(firstLevel));
        TabLayout tabs = mall.findViewById(R.id.tabs);
        // There are four tabs for three first-level rows. Index 0 is the all-products tab used
        // below, so each main class sits one index later; index 2 shows 手机, the second row.
        assertEquals(4, tabs.getTabCount());
        assertEquals("手机", tabs.getTabAt(2).getText());

        // the panel opens on the first main class; its sub-class 宽带融合 lists that class, newest first
        RecyclerView children = mall.findViewById(R.id.rv_children_level_category);
        assertEquals(Arrays.asList("移动套餐", "宽带融合"), MallScreens.texts(children));
        clickText(children, "宽带融合");
        RecyclerView products = mall.findViewById(R.id.rv_products);
        assertTrue(app.waitFor(() -> MallScreens.texts(products).contains("5G融合套餐 169元 4号"), 5000));
        assertEquals("宽带融合", ((TextView) mall.findViewById(R.id.tv_header_title)).getText().toString());
        assertEquals(View.GONE, mall.findViewById(R.id.ll_main_classes).getVisibility());
        List<String> shown = MallScreens.texts(products);
        // indexOf returns -1 for a missing text, so this holds only if the first text is present,
        // which the wait above ensures, and comes before the second.
        assertTrue(shown.indexOf("5G融合套餐 169元 4号") < shown.indexOf("千兆宽带 1000M 3号"));
        assertEquals(10, products.getAdapter().getItemCount());

        // a main class's tab takes the products of all its sub-classes
        tabs.getTabAt(2).select();
        assertTrue(app.waitFor(() -> MallScreens.texts(products).contains("老人手机 3号"), 5000));
        assertEquals(10, products.getAdapter().getItemCount());
        assertEquals(View.GONE, mall.findViewById(R.id.rl_header_filter).getVisibility());

        // 全部: the company's 36 products, 30 on the first page, the rest on the next
        tabs.getTabAt(0).select();
        // The adapter counts one item beyond the products, so 1 + 30 means the first page of 30 is
        // in. After the next page, the remaining 6 of 36 bring it to 37.
        assertTrue(app.waitFor(() -> products.getAdapter().getItemCount() == 1 + 30, 5000));
        // A scroll far past the end reaches the list's bottom, which asks for the next page.
        products.scrollBy(0, 100000);
        assertTrue(app.waitFor(() -> products.getAdapter().getItemCount() == 1 + 36, 5000));
        // The condition never holds, so this only lets 1200 ms pass before the next end-of-list
        // scroll.
        app.waitFor(() -> false, 1200);
        products.scrollBy(0, 100000);
        // A third page finds nothing. The app says so in a toast, and the count stays at 37.
        assertTrue(app.waitFor(() -> "已经没有更多数据".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1 + 36, products.getAdapter().getItemCount());

        // a tap opens the product's page
        products.scrollToPosition(1);
        // Position 1 is the first product, given the one extra item counted above. Idling lays it
        // out so that findViewHolderForAdapterPosition returns a holder.
        app.idle();
        View first = products.findViewHolderForAdapterPosition(1).itemView;
        String name = MallScreens.texts(first).get(0);
        first.performClick();
        Activity page = app.next(3000);
        assertTrue(page instanceof WebCompatibilityActivity);
        // The product's first text is its name. Its id comes from the backend row with that name;
        // get() throws if no row matches.
        String id = app.backend.table("products").stream().map(row -> (com.alibaba.fastjson.JSONObject) row)
                .filter(row -> row.getString("name").equals(name)).findFirst().get().getString("id");
        // The trailing & keeps an id from matching as the prefix of a longer one, such as pid=1
        // inside pid=12.
        assertTrue(page.getIntent().getStringExtra("KEY_WEB_URL").contains("pid=" + id + "&"));
    }

    @Test
    public void entranceOpensFlashSales() {
        View mall = openMall();
        mall.findViewById(R.id.v_entrance_secrt_kill).performClick();
        assertTrue(app.next(3000) instanceof tech.belrovik.shuangkuai.zjyx.module.seckill.SeckillActivity);
    }

    /**
     * findText returns null when no visible text view shows exactly this text, and the click then
     * fails with a NullPointerException. Idling runs what the click posted.
     */
    private void clickText(View root, String text) {
        View view = MallScreens.findText(root, text);
        view.performClick();
        app.idle();
    }
}
