/*
 * Drives the customer form in Robolectric against the backend that AppDriver holds, reaching it
 * either from the customer manager's add button or from an existing customer's detail page. Rows
 * are filled through input dialogs, targets and levels are picked from list dialogs, and each
 * result is checked twice: once on the screen and once in the backend's customers table. Every
 * test signs in, starts the manager, and then tears the driver down again in stop.
 */
package tech.belrovik.shuangkuai.zjyx.module.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.find;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.shows;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.customerdetail.CustomerDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.customermanager.CustomerManagerActivity;
import tech.belrovik.shuangkuai.zjyx.module.customermodify.CustomerModifyActivity;

/** Creating a customer from the customer manager, and editing one from its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CustomerModifyTest {

    /**
     * Set up afresh before each test; manager is the screen every test starts from and, in the
     * first test, the screen that receives the form's result.
     */
    private AppDriver app;
    private Activity manager;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        app.signIn("13800000001", "sales2024");
        manager = app.start(CustomerManagerActivity.class);
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Scans the customers table in order and returns the first row whose phone equals the
     * argument, or null when there is none. A row without a phone never matches, because
     * equals(null) is false. The tests call this inside waitFor, so the table is re-read on each
     * poll.
     */
    private JSONObject customerWithPhone(String phone) {
        return (JSONObject) app.backend.table("customers").stream()
                .filter(c -> phone.equals(((JSONObject) c).getString("phone"))).findFirst().orElse(null);
    }

    /**
     * Waits up to 5000 ms for the next activity and fails the test unless it is the customer form.
     */
    private Activity openNew() {
        manager.findViewById(R.id.id_add_customer).performClick();
        Activity modify = app.next(5000);
        assertTrue(modify instanceof CustomerModifyActivity);
        return modify;
    }

    /**
     * Tapping the row must open a dialog with an input field, because Screens.input casts the
     * newest dialog and fills that field.
     */
    private void enter(Activity modify, int row, String text) {
        modify.findViewById(row).performClick();
        Screens.input(app, text);
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView.
     */
    private String shown(Activity modify, int id) {
        return ((TextView) modify.findViewById(id)).getText().toString();
    }

    @Test
    public void newCustomerWithTargetIsCreatedAndListed() {
        Activity modify = openNew();
        enter(modify, R.id.ll_name, "周敏");
        enter(modify, R.id.ll_phone, "13900000009");
        enter(modify, R.id.ll_address, "深圳市南山区科技园10号");
        // The target row opens a list dialog, and positive confirms the choice before the form
        // shows it.
        modify.findViewById(R.id.ll_save).performClick();
        Screens.choose(app, "宽带意向");
        Screens.positive(app);
        assertEquals("宽带意向", shown(modify, R.id.tv_target));
        assertEquals("周敏", shown(modify, R.id.tv_name));

        // Closing is polled here rather than asserted at once, so the form may finish only some
        // time after the tap.
        modify.findViewById(R.id.tv_toolbar_menu).performClick();
        assertTrue(Screens.waitFor(modify::isFinishing));
        JSONObject stored = customerWithPhone("13900000009");
        assertEquals("周敏", stored.getString("name"));
        // Checked with contains, so the stored target may hold more text than the chosen item.
        assertTrue(stored.getString("target").contains("宽带意向"));

        // Back in the manager the intention list reloads with the new customer.
        Screens.returnResult(app, manager, modify);
        ((ViewPager) manager.findViewById(R.id.vp_content)).setCurrentItem(1);
        // showsInList scrolls through every adapter position, so a row below the visible area is
        // still found.
        assertTrue(Screens.showsInList((RecyclerView) manager.findViewById(R.id.id_recyclerView), "周敏"));
    }

    @Test
    public void customerIsEditedFromItsPage() {
        // This customer must already be in the backend and listed by the manager.
        assertTrue(shows(app, manager, "陈三"));
        Screens.tap(find(manager, "陈三"));
        Activity detail = app.next(5000);
        assertTrue(detail instanceof CustomerDetailActivity);
        assertTrue(shows(app, detail, "13911110003"));
        detail.findViewById(R.id.tv_toolbar_menu).performClick();
        Activity modify = app.next(5000);
        assertTrue(modify instanceof CustomerModifyActivity);
        // The form opens pre-filled with the saved name, target and level.
        assertEquals("陈三", shown(modify, R.id.tv_name));
        assertEquals("老客户", shown(modify, R.id.tv_target));
        assertEquals("中型客户", shown(modify, R.id.tv_level));

        // Each change of a saved customer is sent at once.
        modify.findViewById(R.id.ll_level).performClick();
        Screens.choose(app, "VIP客户");
        // No save is pressed, so the new level must reach the backend on its own; this choice is
        // expected to store level 3.
        assertTrue(Screens.waitFor(() -> customerWithPhone("13911110003").getIntValue("level") == 3));
        assertTrue(Screens.waitFor(() -> "VIP客户".equals(shown(modify, R.id.tv_level))));

        modify.findViewById(R.id.ll_save).performClick();
        Screens.choose(app, "宽带意向");
        Screens.positive(app);
        assertTrue(Screens.waitFor(() -> "宽带意向".equals(customerWithPhone("13911110003").getString("target"))));

        // The phone of a saved customer stays as it is.
        modify.findViewById(R.id.ll_phone).performClick();
        // For a saved customer, tapping the phone row shows a message dialog instead of an input.
        assertEquals("已创建的客户不能修改联系电话，您可以点击右上角的“另存为”按钮进行修改。", Screens.dialogText(app));
        Screens.positive(app);

        modify.findViewById(R.id.tv_toolbar_menu).performClick();
        // Asserted without polling, so here the form must finish on the tap itself.
        assertTrue(modify.isFinishing());
    }

    @Test
    public void missingRequiredFieldOrKnownPhoneIsRefused() {
        // The address is left empty on purpose.
        Activity modify = openNew();
        enter(modify, R.id.ll_name, "周敏");
        enter(modify, R.id.ll_phone, "13911110003");
        modify.findViewById(R.id.tv_toolbar_menu).performClick();
        // The validation dialog appears and the form stays open.
        assertEquals("客户姓名，联系电话，联系地址是必填的。", Screens.dialogText(app));
        assertFalse(modify.isFinishing());

        // The backend refuses a second customer with the same phone and the screen says why.
        Screens.positive(app);
        // All three fields are now filled, but the phone matches a customer that already exists.
        enter(modify, R.id.ll_address, "深圳市南山区科技园10号");
        modify.findViewById(R.id.tv_toolbar_menu).performClick();
        assertTrue(Screens.dialogShows("该联系电话的客户已存在"));
        assertFalse(modify.isFinishing());
        // The existing row keeps its name, so the refused save changed nothing.
        assertEquals("陈三", customerWithPhone("13911110003").getString("name"));
    }
}
