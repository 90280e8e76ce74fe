/*
 * Robolectric tests of the business-lead screens reached from the 商机信息 tile: the list, accepting a
 * lead through a dialog, the collection QR code, and one lead's edit page. Each test gets a fresh
 * AppDriver whose in-memory backend tables are read through lead(), so a test can check what a
 * screen saved as well as what it shows. Screens opened by a click are taken with app.next, and a
 * picked product or a saved lead is sent back to the opening screen with Screens.returnResult. A
 * second test account checks that a level-two salesman sees only his own lead, read-only.
 */
package tech.belrovik.shuangkuai.zjyx.module.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.find;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.shows;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.business.businesscollection.BusinessCollectionActivity;
import tech.belrovik.shuangkuai.zjyx.module.business.businessinfo.BusinessInfoActivity;
import tech.belrovik.shuangkuai.zjyx.module.createqrcode.CreateQrCodeActivity;
import tech.belrovik.shuangkuai.zjyx.module.productpicker.ProductPickerActivity;

/** Business leads (toolbox tile 商机信息): the list, accepting a lead, the collection QR code, one lead's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BusinessTest {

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
     * Reads the lead's live row from the businessLeads table, so each call sees the latest saved
     * values; get() throws if no row has that id.
     */
    private JSONObject lead(String id) {
        return (JSONObject) app.backend.table("businessLeads").stream()
                .filter(l -> id.equals(((JSONObject) l).getString("id"))).findFirst().get();
    }

    /** The view with this id in the list row that shows the text. */
    private View inRow(Activity activity, String text, int id) {
        // Climbs from the view showing the text until an ancestor contains a view with the id,
        // which picks that row's own button or label and not one from another row.
        View row = find(activity, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    @Test
    public void leadsListAcceptAndCollectionCode() {
        // The first lead appears only after loading, so the test waits for it before searching the
        // RecyclerView.
        Activity leads = Screens.openTile(app, "商机信息");
        assertTrue(leads instanceof BusinessCollectionActivity);
        assertTrue(shows(app, leads, "联系人：黄蓉"));
        assertTrue(Screens.showsInList((RecyclerView) leads.findViewById(R.id.business_rv), "联系人：郭靖"));
        assertTrue(Screens.showsInList((RecyclerView) leads.findViewById(R.id.business_rv), "联系人：黄蓉"));
        assertTrue(find(inRow(leads, "联系人：黄蓉", R.id.item_business_status_tv), "受理进展：待受理") != null);

        // The accept button of 黄蓉's row opens a dialog offering the new status.
        inRow(leads, "联系人：黄蓉", R.id.item_business_shouli_tv).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Screens.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已受理"));
        // Choosing 已受理 sets the lead's status to 1 and records a positive acceptTime in the
        // backend.
        assertTrue(Screens.waitFor(() -> lead("b1").getIntValue("status") == 1));
        assertTrue(lead("b1").getLongValue("acceptTime") > 0);
        // The row then reloads and shows the new status.
        assertTrue(Screens.waitFor(() -> find(inRow(leads, "联系人：黄蓉", R.id.item_business_status_tv), "受理进展：已受理") != null));

        // The lead-collection QR code, once the health code allows it.
        leads.findViewById(R.id.add_iv).performClick();
        // The add icon opens the QR-code screen, given 商机信息 as its name extra.
        Activity code = app.next(5000);
        assertTrue(code instanceof CreateQrCodeActivity);
        assertEquals("商机信息", code.getIntent().getStringExtra("name"));
    }

    @Test
    public void leadStatusProductAndRemarkAreEdited() {
        Activity leads = Screens.openTile(app, "商机信息");
        assertTrue(shows(app, leads, "联系人：黄蓉"));
        Screens.tap(find(leads, "联系人：黄蓉"));
        Activity info = app.next(5000);
        assertTrue(info instanceof BusinessInfoActivity);
        assertEquals("黄蓉", ((TextView) info.findViewById(R.id.name)).getText().toString());
        // The page opens with the lead's stored status label.
        assertEquals("意向订单完成", ((TextView) info.findViewById(R.id.status)).getText().toString());

        info.findViewById(R.id.statusLayout).performClick();
        Screens.tap(find(Screens.dialog(app).getWindow().getDecorView(), "已有意向待确认"));
        // The label changes at once, before anything is saved.
        assertEquals("已有意向待确认", ((TextView) info.findViewById(R.id.status)).getText().toString());

        info.findViewById(R.id.productLayout).performClick();
        Activity picker = app.next(5000);
        assertTrue(picker instanceof ProductPickerActivity);
        assertTrue(shows(app, picker, "畅享5G套餐 128元"));
        Screens.tap(find(picker, "畅享5G套餐 128元"));
        picker.findViewById(R.id.tv_toolbar_menu).performClick();
        // The picker's result carries the chosen product back to the lead page.
        Screens.returnResult(app, info, picker);
        assertEquals("畅享5G套餐 128元", ((TextView) info.findViewById(R.id.product)).getText().toString());

        ((EditText) info.findViewById(R.id.remark)).setText("已上门测速");
        // Saving writes status, product id, product name and remark to the lead, then finishes the
        // page.
        info.findViewById(R.id.change).performClick();
        assertTrue(Screens.waitFor(info::isFinishing));
        // Status 1 is what the 已有意向待确认 choice saves.
        assertEquals(1, lead("b1").getIntValue("status"));
        assertEquals("p1", lead("b1").getString("productId"));
        assertEquals("畅享5G套餐 128元", lead("b1").getString("productName"));
        assertEquals("已上门测速", lead("b1").getString("remark"));

        // The list reloads with the saved lead.
        Screens.returnResult(app, leads, info);
        // The returned result makes the list reload, so the new remark appears in 黄蓉's row.
        assertTrue(shows(app, leads, "备注：已上门测速"));
    }

    @Test
    public void levelTwoSalesmanOnlyViewsTheLead() {
        // Opens the tile as a different account, which lists 杨过's lead and not 黄蓉's.
        Activity leads = Screens.openTile(app, "商机信息", "13800000002", "123456");
        assertTrue(shows(app, leads, "联系人：杨过"));
        assertEquals(null, find(leads, "联系人：黄蓉"));
        Screens.tap(find(leads, "联系人：杨过"));
        Activity info = app.next(5000);
        // For this account, the save button is gone, the remark can't be edited, and tapping the
        // status row shows no dialog.
        assertEquals(View.GONE, info.findViewById(R.id.change).getVisibility());
        assertFalse(info.findViewById(R.id.remark).isEnabled());
        assertEquals("未选择意向商品", ((TextView) info.findViewById(R.id.product)).getText().toString());
        info.findViewById(R.id.statusLayout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
