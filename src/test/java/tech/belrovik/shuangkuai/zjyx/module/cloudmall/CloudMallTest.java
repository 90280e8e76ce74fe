/*
 * Drives the cloud mall through AppDriver and its in-process backend tables: each test opens the
 * mall from the main screen's tile and then waits on list contents with the MallScreens helpers.
 * Setup adds thirty products of another company, enough to fill a first page, so later pages can
 * be tested. The tests change the backend table partway through, so the requests that follow see
 * the new rows. They cover the first screen, a lost page, a refresh to an empty list, one category
 * and the all-categories grid with their own paging and refresh, and the flash-sale entrance.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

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
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.module.categoryall.CategoryAllActivity;
import tech.belrovik.shuangkuai.zjyx.module.cloudmalldetail.CloudMallDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.cloudmalldetail.CloudMallDetailFragment;
import tech.belrovik.shuangkuai.zjyx.module.mall.MallScreens;
import tech.belrovik.shuangkuai.zjyx.module.seckill.SeckillActivity;

/** The cloud mall (tool-box tile 云商城): categories, recommendations, paged products; one category; all categories. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CloudMallTest {

    /**
     * Made new for each test in start and stopped in stop; the tests also edit its backend tables
     * directly.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        // 30 more products of other companies, so that the cloud mall has a second page
        for (int i = 1; i <= 30; i++) {
            // The template is parsed again on every pass, so each product is its own object and
            // only id, name and createAt are set per product; companyId 3003 is not the signed-in
            // user's company, which the refresh step further down relies on.
            JSONObject product = JSONObject.parseObject("{\"companyId\": \"3003\", \"classId\": \"c5\", \"classCode\": \"PJ01\","
                    + " \"classModel\": \"default\", \"isTransboundary\": 1, \"adImage\": \"\", \"imagePath\": [\"https://img.example/w.jpg\"],"
                    + " \"price\": 399, \"finalPrice\": 359, \"commission\": 20, \"pv\": 10, \"sales\": 1, \"isRecommend\": 0}");
            product.put("id", "w" + i);
            product.put("name", "云商手环" + i + "号");
            // createAt rises with i, so with newest first product 30 comes before product 1, and
            // product 1 comes after all the others added here.
            product.put("createAt", 1762000000 + i);
            app.backend.table("products").add(product);
        }
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Reaches the mall from the main screen's tool-box tile; the instanceof check fails at once if
     * the tile opens some other screen.
     */
    private Activity openCloudMall() {
        Activity main = MallScreens.openMain(app);
        Activity cloudMall = MallScreens.openTile(app, main, "云商城");
        assertTrue(cloudMall instanceof CloudMallActivity);
        return cloudMall;
    }

    @Test
    public void showsCategoriesRecommendationsAndPagesOfOtherCompaniesProducts() throws Exception {
        Activity cloudMall = openCloudMall();
        RecyclerView products = cloudMall.findViewById(R.id.product);
        // two header rows (categories, banner), a footer row, then the products; the categories come
        // by a request of their own, which may answer after the products, so the wait is for both laid out
        List<String> firstScreen = Arrays.asList("套餐", "手机", "配件", "平板", "智能穿戴", "家电", "宽带设备", "流量卡", "云商流量卡", "云商路由器");
        // 3 + 30 is two header rows and a footer plus one page of 30 products; the text check also
        // waits for the categories, whose own request can answer later.
        assertTrue(MallScreens.waitFor(app, () -> products.getAdapter().getItemCount() == 3 + 30
                && MallScreens.texts(products).containsAll(firstScreen), 5000));
        List<String> shown = MallScreens.texts(products);
        // eight categories, then the cell that leads to all of them
        assertFalse(shown.contains("生活服务"));
        // newest first: the cloud products (created after the company's own), none of the company's
        assertTrue(shown.indexOf("云商流量卡") < shown.indexOf("云商路由器"));
        assertFalse(shown.contains("星耀5G手机"));

        // a next page lost to the network is asked for again on the next scroll
        app.offline(() -> products.scrollBy(0, 100000));
        // The condition is never true, so this only lets 1200 ms of the app's time pass for the
        // failed request to settle.
        MallScreens.waitFor(app, () -> false, 1200);
        // Scrolling back up first lets the list reach its end again, so the second downward scroll
        // asks for the next page once more.
        products.scrollBy(0, -500);
        products.scrollBy(0, 100000);
        // 3 + 34: the second page brings the product count to 34, four more than the thirty added
        // in setup.
        assertTrue(MallScreens.waitFor(app, () -> products.getAdapter().getItemCount() == 3 + 34, 5000));
        MallScreens.waitFor(app, () -> false, 1200);
        products.scrollBy(0, 100000);
        // A third scroll past the end finds no further page, and the app reports this with a
        // toast.
        assertTrue(MallScreens.waitFor(app, () -> "已经没有更多数据".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Product 1 is the oldest of those added, so seeing it shows that the second page was
        // appended.
        assertTrue(MallScreens.texts(products).contains("云商手环1号"));

        // a refresh that finds no products any more empties the list
        String own = SKApplication.getUserModel().getUser().getCompanyId();
        // Removes every product of another company, which takes out all of the cloud products, the
        // thirty added in setup among them.
        app.backend.table("products").removeIf(row -> !own.equals(((JSONObject) row).getString("companyId")));
        ((CloudMallFragment) ((FragmentActivity) cloudMall).getSupportFragmentManager().findFragmentById(R.id.cloud_mall_content)).onRefresh();
        // Only the three fixed rows remain once the refresh finds no products.
        assertTrue(MallScreens.waitFor(app, () -> products.getAdapter().getItemCount() == 3, 5000));
    }

    @Test
    public void categoryOpensItsProductsAndAllCategoriesOpenEveryOne() {
        Activity cloudMall = openCloudMall();
        RecyclerView products = cloudMall.findViewById(R.id.product);
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.findText(products, "配件") != null, 5000));
        clickRow(MallScreens.findText(products, "配件"));
        Activity detail = app.next(3000);
        assertTrue(detail instanceof CloudMallDetailActivity);
        RecyclerView list = detail.findViewById(R.id.rv_cloud_mall);
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.texts(list).contains("云商路由器"), 5000));
        // names keeps only rows with more than one text, so this checks exactly these two products
        // in this order.
        assertEquals(Arrays.asList("云商路由器", "云商智能手表"), names(list));

        // the last category cell leads to all categories
        RecyclerView categories = (RecyclerView) MallScreens.findText(products, "配件").getParent().getParent();
        // The last child is the cell that leads to all categories, the one after the eight
        // categories.
        categories.getChildAt(categories.getChildCount() - 1).performClick();
        Activity all = app.next(3000);
        assertTrue(all instanceof CategoryAllActivity);
        RecyclerView grid = all.findViewById(R.id.recyclerView);
        // The grid is read once after idling, without a wait loop.
        app.idle();
        assertTrue(MallScreens.texts(grid).containsAll(Arrays.asList("生活服务", "数码影音", "套餐")));
        clickRow(MallScreens.findText(grid, "智能穿戴"));
        Activity wearables = app.next(3000);
        assertTrue(wearables instanceof CloudMallDetailActivity);
        RecyclerView wearableList = wearables.findViewById(R.id.rv_cloud_mall);
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.texts(wearableList).contains("云商手环30号"), 5000));

        // 30 wearables fill the first page, 5 older ones the second; after a refresh paging starts over
        for (int i = 31; i <= 35; i++) {
            // The clone copies product w1's fields, company and category included, so each copy
            // shows in the same category.
            JSONObject older = (JSONObject) app.backend.find("products", "id", "w1").clone();
            older.put("id", "w" + i);
            older.put("name", "云商手环" + i + "号");
            older.put("createAt", 1761000000 + i);
            app.backend.table("products").add(older);
        }
        // Read before scrolling, so the checks that follow are relative to one full page.
        int firstPage = wearableList.getAdapter().getItemCount();
        wearableList.scrollBy(0, 100000);
        assertTrue(MallScreens.waitFor(app, () -> wearableList.getAdapter().getItemCount() == firstPage + 5, 5000));
        MallScreens.waitFor(app, () -> false, 1200);
        ((CloudMallDetailFragment) ((FragmentActivity) wearables).getSupportFragmentManager().findFragmentById(R.id.fl_cloud_mall_list)).onRefresh();
        // After the refresh the list drops back to one page.
        assertTrue(MallScreens.waitFor(app, () -> wearableList.getAdapter().getItemCount() == firstPage, 5000));
        wearableList.scrollBy(0, -500);
        // A scroll up and then down reaches the end again; loading the five older products once
        // more shows that paging started over from page one.
        wearableList.scrollBy(0, 100000);
        assertTrue(MallScreens.waitFor(app, () -> wearableList.getAdapter().getItemCount() == firstPage + 5, 5000));
    }

    @Test
    public void entranceOpensOtherCompaniesFlashSales() {
        Activity cloudMall = openCloudMall();
        cloudMall.findViewById(R.id.cloud_seckill).performClick();
        Activity seckill = app.next(3000);
        assertTrue(seckill instanceof SeckillActivity);
        assertTrue(MallScreens.waitFor(app, () -> MallScreens.texts(seckill.getWindow().getDecorView()).contains("云商平板电脑 秒杀"), 5000));
        // Products of the user's own company are not offered here.
        assertFalse(MallScreens.texts(seckill.getWindow().getDecorView()).contains("星耀5G手机 秒杀"));
    }

    /** The product names the list shows (the rows' first texts). */
    private static List<String> names(RecyclerView list) {
        // Rows with at most one text are skipped and do not count as products.
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = MallScreens.texts(list.getChildAt(i));
            if (texts.size() > 1) {
                names.add(texts.get(0));
            }
        }
        return names;
    }

    /** Taps the list row holding the view. */
    private void clickRow(View view) {
        // Climbs up until the parent is a RecyclerView, so the view tapped is the row itself and
        // the row's own click handling runs.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
