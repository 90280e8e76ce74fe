/*
 * Checks the income overview and the screens it opens, namely commission records, bonus, bank
 * cards and Alipay, against the backend seeded by useOrders. Tests that need a payout account
 * write one into user 10001's row through withAlipayAccount before opening anything. Bank card and
 * Alipay tests read the stored accounts back through storedAccounts to prove what the app sent.
 * Screens are reached either by tapping an overview entry and taking the driver's next activity,
 * or by capturing the started intent with openIncomeEntry and starting it through the driver.
 */
package tech.belrovik.shuangkuai.zjyx.module.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.belrovik.shuangkuai.zjyx.module.income.IncomeFixture.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.alipay.BindAlipayAccountActivity;
import tech.belrovik.shuangkuai.zjyx.module.bankcard.BindBankcardActivity;
import tech.belrovik.shuangkuai.zjyx.module.bonus.MyBonusActivity;
import tech.belrovik.shuangkuai.zjyx.module.commissionrecord.CommissionRecordActivity;

/**
 * The income overview and what it opens (commission records, bonus, bank cards, Alipay), reached from
 * the toolbox tab of the main screen and served by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class IncomeTest {

    /**
     * A 19-digit number the form accepts; the refused number in malformedCardNumberIsRefused has
     * the same digits except the last, 5 instead of 6. It is masked to its first and last four
     * digits: 6222 **** 3446 in the list, and with 19 − 8 = 11 stars in the unbind dialog.
     */
    private static final String CARD = "6222020200112233446";

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        useOrders(app);
    }

    @After
    public void stop() {
        app.stop();
    }

    private JSONObject storedUser() {
        // Scans the users table for user 10001; if no row matches, the test fails with an
        // AssertionError.
        for (Object row : app.backend.table("users")) {
            if ("10001".equals(((JSONObject) row).getString("userid"))) {
                return (JSONObject) row;
            }
        }
        throw new AssertionError("user 10001");
    }

    /** What the stand-in holds as the user's payout accounts of a type. */
    private JSONArray storedAccounts(int type) {
        // A user with no bankCard field counts as having no accounts of any type.
        JSONArray cards = storedUser().getJSONArray("bankCard");
        JSONArray result = new JSONArray();
        for (Object card : cards == null ? new JSONArray() : cards) {
            // Type 1 is what the bank card tests read back and type 2 what the Alipay tests read
            // back.
            if (((JSONObject) card).getIntValue("type") == type) {
                result.add(card);
            }
        }
        return result;
    }

    /** Stores an Alipay payout account for the user before signing in. */
    private void withAlipayAccount() {
        JSONObject alipay = new JSONObject();
        alipay.put("type", 2);
        alipay.put("account", "13912345678");
        alipay.put("userName", "王小明");
        alipay.put("bankName", "支付宝");
        JSONArray cards = new JSONArray();
        cards.add(alipay);
        // Replaces the whole bankCard list, so any earlier account is dropped; the tests call this
        // before openIncome so the overview starts with the account.
        storedUser().put("bankCard", cards);
    }

    private Activity openIncome() {
        // Opens the toolbox tile titled 我的收入 and checks that the income screen came up.
        Activity income = openTile(app, "我的收入");
        assertTrue(income instanceof IncomeActivity);
        return income;
    }

    // ---- income overview ----

    @Test
    public void overviewShowsAccountStateAndOpensBonusCommissionAndAccounts() {
        withAlipayAccount();
        Activity income = openIncome();
        // Only the bank card hint shows, since the stored account is an Alipay one.
        assertNotNull(find(income, "银行卡未绑定"));
        assertNull(find(income, "支付宝未绑定"));

        // Each entry opens its screen within 2 s, and the overview is tapped again for the next
        // entry.
        income.findViewById(R.id.ImgBtn_incomePresenter_toBonusEntry).performClick();
        assertTrue(app.next(2000) instanceof MyBonusActivity);
        income.findViewById(R.id.ImgBtn_incomePresenter_toCommissionEntry).performClick();
        assertTrue(app.next(2000) instanceof CommissionRecordActivity);
        income.findViewById(R.id.ImgBtn_incomePresenter_toBankcardEntry).performClick();
        assertTrue(app.next(2000) instanceof BindBankcardActivity);
        income.findViewById(R.id.ImgBtn_incomePresenter_toAlipayEntry).performClick();
        assertTrue(app.next(2000) instanceof BindAlipayAccountActivity);
    }

    @Test
    public void commissionRecordsNeedAPayoutAccount() {
        Activity income = openIncome();
        income.findViewById(R.id.ImgBtn_incomePresenter_toCommissionEntry).performClick();
        // Lets the tap's work and its dialog finish before the dialog is read.
        app.idle();
        // With no payout account the entry shows a reminder dialog instead of opening the records.
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("为确保及时核发佣金"));
        // No screen starts within 500 ms.
        assertNull(app.next(500));
    }

    // ---- commission records ----

    @Test
    public void monthCommissionSplitsByDeliveryAndSettlement() {
        // Without an account the commission entry would stop at the reminder dialog.
        withAlipayAccount();
        openIncome().findViewById(R.id.ImgBtn_incomePresenter_toCommissionEntry).performClick();
        Activity records = app.next(2000);
        // The current month: delivered 90010001 and 90010004, undelivered 90010002; of the delivered,
        // 90010001 is settled. The unpaid 90010003 counts nowhere.
        assertTrue(shows(records, "关联订单号：90010001"));
        assertNotNull(find(records, "关联订单号：90010004"));
        assertNull(find(records, "关联订单号：90010002"));
        // 90.0 and 1255.0 are the month's commission and order totals for the delivered orders.
        assertNotNull(find(records, "90.0"));
        assertNotNull(find(records, "1255.0"));

        // The second tab lists only the undelivered order.
        records.findViewById(R.id.tab_second).performClick();
        assertTrue(shows(records, "关联订单号：90010002"));
        assertNull(find(records, "关联订单号：90010001"));

        // The second sub-tab lists the delivered order that is not yet settled, 90010004, with its
        // own totals of 40.0 and 256.0.
        records.findViewById(R.id.tab_sub_second).performClick();
        assertTrue(shows(records, "关联订单号：90010004"));
        assertNotNull(find(records, "40.0"));
        assertNotNull(find(records, "256.0"));
        // Back on the first tab only the settled order shows, and the unpaid 90010003 appears
        // nowhere.
        records.findViewById(R.id.tab_first).performClick();
        assertTrue(shows(records, "关联订单号：90010001"));
        assertNull(find(records, "关联订单号：90010004"));
        assertNull(find(records, "关联订单号：90010003"));

        // The months with sales are offered; the first is 2025-11 with the finished 90010005.
        records.findViewById(R.id.tv_year_month).performClick();
        // Setting the month wheel to index 0 and submitting picks the first month offered.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.options1)).setValue(0);
        picker.findViewById(R.id.btnSubmit).performClick();
        // That earlier month lists only its finished order, and the header switches to its year
        // and month.
        assertTrue(shows(records, "关联订单号：90010005"));
        assertNotNull(find(records, "2025年"));
        assertNotNull(find(records, "11月"));
        assertNull(find(records, "关联订单号：90010001"));
    }

    // ---- bonus ----

    @Test
    public void bonusByMonthComesFromPartners() {
        openIncome().findViewById(R.id.ImgBtn_incomePresenter_toBonusEntry).performClick();
        Activity bonus = app.next(2000);
        // This month: the partner joined (10.0) and placed 90020001 (10% of 20).
        assertTrue(shows(bonus, "订单号：90020001"));
        assertNotNull(find(bonus, "手机号：13911110002"));
        assertNotNull(find(bonus, "奖金来源：赵兼职"));
        assertNotNull(find(bonus, "￥2.0"));
        // 12.0 = 10.0 for the partner joining + 2.0, which is 10% of the 20 order.
        assertEquals("12.0", ((TextView) bonus.findViewById(R.id.money_text)).getText().toString());

        // The month button opens the same kind of wheel picker; index 0 is the earliest month.
        bonus.findViewById(R.id.button_my_bonus).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.options1)).setValue(0);
        picker.findViewById(R.id.btnSubmit).performClick();
        assertTrue(shows(bonus, "订单号：90020002"));
        assertNotNull(find(bonus, "2025-11"));
        assertNull(find(bonus, "订单号：90020001"));
        // In that month the total is 3.5 and 90020002 replaces this month's order.
        assertEquals("3.5", ((TextView) bonus.findViewById(R.id.money_text)).getText().toString());
    }

    // ---- bank cards ----

    @Test
    public void bindAndUnbindBankcard() {
        // Starts the captured intent through the driver to get the bank card screen.
        Activity cards = app.start(openIncomeEntry(R.id.ImgBtn_incomePresenter_toBankcardEntry));
        assertTrue(shows(cards, "暂未绑定银行卡"));
        cards.findViewById(R.id.add_bankcard_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.bankcard_username)).setText("王小明");
        ((EditText) dialog.findViewById(R.id.bankcard_account)).setText(CARD);
        ((EditText) dialog.findViewById(R.id.bankcard_bank_name)).setText("深圳南山支行");
        // Confirms the form with the dialog's positive button.
        press(DialogAction.POSITIVE);
        assertTrue(shows(cards, "6222 **** 3446"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The backend keeps the full, unmasked number as a type 1 account.
        assertEquals(CARD, storedAccounts(1).getJSONObject(0).getString("account"));
        assertNotNull(find(cards, "深圳南山支行"));

        cards.findViewById(R.id.unbind_bankcard_btn).performClick();
        // The unbind confirmation masks the middle eleven digits one star each.
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("6222***********3446"));
        press(DialogAction.POSITIVE);
        assertTrue(shows(cards, "暂未绑定银行卡"));
        // Unbinding removes the type 1 account from the user's row.
        assertEquals(0, storedAccounts(1).size());
    }

    @Test
    public void malformedCardNumberIsRefused() {
        Activity cards = app.start(openIncomeEntry(R.id.ImgBtn_incomePresenter_toBankcardEntry));
        assertTrue(shows(cards, "暂未绑定银行卡"));
        cards.findViewById(R.id.add_bankcard_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.bankcard_username)).setText("王小明");
        // One digit off: the Luhn check fails.
        ((EditText) dialog.findViewById(R.id.bankcard_account)).setText("6222020200112233445");
        ((EditText) dialog.findViewById(R.id.bankcard_bank_name)).setText("深圳南山支行");
        press(DialogAction.POSITIVE);
        // Lets the check run before the error text is read.
        app.idle();
        // The error shows inside the dialog, the dialog stays open and nothing is stored.
        assertEquals("无效银行卡", ((TextView) dialog.findViewById(R.id.bindCardError)).getText().toString());
        assertTrue(dialog.isShowing());
        assertEquals(0, storedAccounts(1).size());
    }

    /** Opens the income overview, taps an entry and returns the intent of the screen it opens. */
    private Intent openIncomeEntry(int entry) {
        // A tap under Robolectric only records the intent, and idle lets the tap's posted work
        // finish first.
        openIncome().findViewById(entry).performClick();
        app.idle();
        // getNextStartedActivity takes the intent off the application's queue, so a later call
        // returns the next one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    // ---- Alipay ----

    @Test
    public void bindAndUnbindAlipayUpdatesTheOverview() {
        Activity income = openIncome();
        income.findViewById(R.id.ImgBtn_incomePresenter_toAlipayEntry).performClick();
        Activity alipay = app.next(2000);
        // Waits until no dialog is showing, so the fields are filled only after any opening dialog
        // has closed.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(), 3000);
        ((EditText) alipay.findViewById(R.id.name)).setText("王小明");
        ((EditText) alipay.findViewById(R.id.account)).setText("13912345678");
        // One button binds or unbinds depending on its label, and the positive press confirms.
        alipay.findViewById(R.id.alipay).performClick();
        press(DialogAction.POSITIVE);
        // The label turns to 解除绑定 once the bind has gone through.
        assertTrue(waitFor(() -> "解除绑定".contentEquals(((TextView) alipay.findViewById(R.id.alipay)).getText()), 5000));
        assertEquals("13912345678", storedAccounts(2).getJSONObject(0).getString("account"));
        // After a successful bind the account field is locked.
        assertTrue(!alipay.findViewById(R.id.account).isEnabled());
        // The overview hears of the new account and hides its hint.
        assertTrue(hides(income, "支付宝未绑定"));

        // The second tap, with the label now 解除绑定, unbinds.
        alipay.findViewById(R.id.alipay).performClick();
        press(DialogAction.POSITIVE);
        assertTrue(waitFor(() -> "绑定支付宝".contentEquals(((TextView) alipay.findViewById(R.id.alipay)).getText()), 5000));
        assertEquals(0, storedAccounts(2).size());
        // The overview's hint comes back after unbinding.
        assertTrue(waitFor(() -> find(income, "支付宝未绑定") != null, 3000));
    }

    @Test
    public void alipayFormChecks() {
        Activity alipay = app.start(openIncomeEntry(R.id.ImgBtn_incomePresenter_toAlipayEntry));
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(), 3000);
        alipay.findViewById(R.id.alipay).performClick();
        // An empty name is refused on the screen with a toast, before any confirmation.
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());

        // An account that is neither a phone number nor an e-mail address is refused by the stand-in.
        ((EditText) alipay.findViewById(R.id.name)).setText("王小明");
        ((EditText) alipay.findViewById(R.id.account)).setText("wang-xiaoming");
        alipay.findViewById(R.id.alipay).performClick();
        press(DialogAction.POSITIVE);
        // The backend's refusal shows in a dialog, and no type 2 account is stored.
        assertTrue(waitFor(() -> dialogText(ShadowDialog.getLatestDialog()).contains("支付宝账户绑定失败"), 3000));
        assertEquals(0, storedAccounts(2).size());
        // After a refusal the account field stays editable, unlike after a bind.
        assertTrue(alipay.findViewById(R.id.account).isEnabled());
    }
}
