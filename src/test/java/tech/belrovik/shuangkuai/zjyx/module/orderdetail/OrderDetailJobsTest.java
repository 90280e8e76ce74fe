/*
 * Opens orders through OrderScreens.openOrder and checks an order's detail screens against the
 * backend's orders and related tables. Some tests read what an order shows by state: unpaid,
 * group-buy, accepted and closed. Others run the jobs in the screen's menu and buttons, such as
 * changing the price, closing, reminding, filling receipt data, paying again, calling the
 * provider, tracking and refreshing. Two more cover the huabei and xiaobai detail screens. Checks
 * join the screen's texts into one string and search it. Tests also edit backend rows before or
 * while a screen loads them. start stores the current version code under last_open_version and
 * signs in before any order is opened.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.belrovik.shuangkuai.zjyx.module.ordermanage.OrderScreens.*;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.huabei.HuabeiOrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai.XiaoBaiOrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.orderlogistics.OrderLogisticsActivity;
import tech.belrovik.shuangkuai.zjyx.module.paymentmethod.PaymentMethodActivity;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/** An order's screens, reached from the order list: what they show and what can be done with the order. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        SPUtils.save("last_open_version", AppUtils.getAppVersionCode());
        app.signIn("13800000001", "sales2024");
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Returns the orders row with this id. Tests read saved fields from it and, in places, change
     * it so the next load shows something new.
     */
    private JSONObject order(String id) {
        return app.backend.find("orders", "id", id);
    }

    private static String text(Activity screen) {
        // frames, from OrderScreens, runs before the texts are read. The " | " separator keeps two
        // neighbouring texts from joining into a false match.
        frames();
        return String.join(" | ", AppDriver.texts(screen));
    }

    private static OrderDetailFragment fragment(Activity screen) {
        // The detail lives in the fragment at R.id.fragment. The cast means this and the helpers
        // built on it, menu and shows, work only on an OrderDetailActivity, so the huabei and
        // xiaobai tests use text directly.
        return (OrderDetailFragment) ((OrderDetailActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** Opens the order screen's menu and picks an option. */
    private static void menu(Activity screen, String option) {
        screen.findViewById(R.id.tv_toolbar_menu).performClick();
        // The menu popup's content view is the list of options. clickRow returns false when no row
        // shows the option, and the assertion then reports that option.
        RecyclerView options = (RecyclerView) fragment(screen).menuPopup.getContentView();
        assertTrue(option, clickRow(options, option));
    }

    /** Waits until the order screen has loaded again and shows the text. */
    private void shows(Activity screen, String text) {
        // The check needs the fragment's view to be VISIBLE as well as the text, so it never
        // passes on the screen while its view is not visible.
        assertTrue(text, app.waitFor(() -> fragment(screen).getView().getVisibility() == View.VISIBLE && text(screen).contains(text), 8000));
    }

    private static void type(String text) {
        // Fills the showing dialog's input and presses its positive button. Price and close-reason
        // dialogs both take their text this way.
        dialog().getInputEditText().setText(text);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void anOrderShowsStatusProductsParametersPhotosAndRemarks() {
        Activity unpaid = openOrder(app, "2026120100001");
        shows(unpaid, "订单状态：该订单尚未付款");
        // the payment window counts down its whole days
        shows(unpaid, "请在" + (order("o1").getLongValue("expireAt") * 1000 - System.currentTimeMillis()) / (24 * 3600 * 1000L) + "天");
        String shown = text(unpaid);
        assertTrue(shown, shown.contains("收货人：陈一") && shown.contains("畅享5G套餐 128元") && shown.contains("供货商：浙江电信供货中心"));
        assertTrue("a custom parameter with a value", shown.contains("套餐档位：") && shown.contains("畅享5G 128元档"));
        // Two texts that must be absent: the city, shown in no extra-parameter row, and a
        // parameter with no value.
        assertFalse("the city is not an extra parameter, nor one without a value", shown.contains("城市：") || shown.contains("备注："));

        Activity sent = openOrder(app, "2026120300003");
        shows(sent, "订单状态：已受理");
        shown = text(sent);
        assertTrue(shown, shown.contains("姓名：陈三") && shown.contains("证件号码：330106199001010033") && shown.contains("内部编码：A001-0003"));
        // Counted on the photo adapter: the two ID photos of this accepted order.
        assertEquals("the two ID photos", 2, fragment(sent).photoAdapter.getItemCount());

        Activity closed = openOrder(app, "2026120400004");
        shows(closed, "原因: 客户不需要了");
    }

    @Test
    public void groupBuyOrderShowsItsTeamAndSharesTheInvitation() {
        Activity group = openOrder(app, "2026120200002");
        shows(group, "去邀请");
        String shown = text(group);
        assertTrue(shown, shown.contains("发起拼团成功，剩余1个名额"));
        long teamEnd = app.backend.find("groupbuyTeams", "orderId", "o2").getLongValue("expireAt") * 1000;
        // The team's end uses the same whole-day rounding as the payment window above, from the
        // groupbuyTeams row of order o2.
        assertTrue(shown, shown.contains("该团于" + (teamEnd - System.currentTimeMillis()) / (24 * 3600 * 1000L) + "天"));
        // Three items: the team's two members plus one seat for the invitation, matching the one
        // place left shown above.
        assertEquals("two members and the invitation seat", 3, ((RecyclerView) group.findViewById(R.id.group_member_list)).getAdapter().getItemCount());

        group.findViewById(R.id.group_status_text).performClick();
        // The latest dialog is the share sheet. Its platforms are found as the first RecyclerView
        // under its window's decor view.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertTrue("the share platforms", find(share.getWindow().getDecorView()).getAdapter().getItemCount() > 0);
    }

    /**
     * Searches depth-first, the root itself first, then the children in order. It returns the
     * first RecyclerView it meets, or null if there is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void priceIsChangedWithinItsRangeAndRefusedBelowTheMinimum() {
        Activity unpaid = openOrder(app, "2026120100001");
        shows(unpaid, "订单状态");
        menu(unpaid, "修改价格");
        assertTrue(app.waitFor(() -> dialog() != null && dialog().getInputEditText() != null, 5000));
        // The dialog shows the allowed range, which runs from the order's minimum price up to its
        // current 128.0.
        assertTrue(dialog().getContentView().getText().toString().contains("100.0~128.0"));

        type("90");
        // 90 is below the 100.0 minimum, so it is refused with a toast and payMoney stays 128.0.
        assertEquals("价格超出可修改范围", ShadowToast.getTextOfLatestToast());
        assertEquals(128.0, order("o1").getDoubleValue("payMoney"), 0.001);

        type("110");
        // 110 lies within the range, so it is saved and the screen reloads with the new amount.
        shows(unpaid, "订单金额：¥110");
        assertEquals(110.0, order("o1").getDoubleValue("payMoney"), 0.001);
    }

    @Test
    public void anOrderWithoutAMinimumPriceCannotBeChanged() {
        // The order loses its minimum price before it is opened, so the menu's price option is
        // refused.
        order("o1").remove("minPayMoney");
        Activity unpaid = openOrder(app, "2026120100001");
        shows(unpaid, "订单状态");
        menu(unpaid, "修改价格");
        assertTrue(app.waitFor(() -> "抱歉，该订单暂时无法修改价格。".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void orderIsClosedWithAReason() {
        Activity unpaid = openOrder(app, "2026120100001");
        shows(unpaid, "订单状态");
        menu(unpaid, "关闭订单");
        type("客户改主意了");
        shows(unpaid, "原因: 客户改主意了");
        // Closing with a reason sets the order's status to 4, and the screen shows the reason.
        assertEquals(4, order("o1").getIntValue("status"));
    }

    @Test
    public void merchantIsRemindedToShip() {
        Activity waiting = openOrder(app, "2026120200002");
        shows(waiting, "订单状态：待受理");
        menu(waiting, "提醒发货");
        assertTrue(app.waitFor(() -> "提醒成功，请您耐心等待商家发货".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The reminder is stored in the orderReminds table, and its first row names order o2.
        assertEquals("o2", app.backend.table("orderReminds").getJSONObject(0).getString("orderId"));
    }

    @Test
    public void receiptDataIsFilledAndItsNumberIsRequired() {
        Activity sent = openOrder(app, "2026120300003");
        shows(sent, "订单状态");
        sent.findViewById(R.id.order_receipt).performClick();
        MaterialDialog receipt = dialog();
        receipt.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming with no order number is refused with a toast, and the same dialog is then
        // filled in and confirmed again.
        assertEquals("受理工单号为必填项", ShadowToast.getTextOfLatestToast());

        ((EditText) receipt.findViewById(R.id.orderNoEdit)).setText("SL2026001");
        ((EditText) receipt.findViewById(R.id.name1Edit)).setText("ZC-77");
        ((EditText) receipt.findViewById(R.id.name2Edit)).setText("LS-88");
        receipt.getActionButton(DialogAction.POSITIVE).performClick();
        shows(sent, "SL2026001");
        String shown = text(sent);
        assertTrue(shown, shown.contains("ZC-77") && shown.contains("LS-88"));
        // The first field's value is saved as assetNo inside the order's outOrderInfo.
        assertEquals("ZC-77", order("o3").getJSONObject("outOrderInfo").getString("assetNo"));
    }

    @Test
    public void anUnpaidOrderIsPaidAgainOnThePaymentScreen() {
        Activity unpaid = openOrder(app, "2026120100001");
        shows(unpaid, "订单状态");
        menu(unpaid, "重新支付");
        // Paying again starts PaymentMethodActivity, and the test reads it from the application's
        // started intents. The order's sn travels as KEY_PAYMENT_SN.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2026120100001", pay.getStringExtra("KEY_PAYMENT_SN"));
    }

    @Test
    public void theProviderIsCalledWhenItHasAPhoneElseTheScreenSaysSo() {
        // CALL_PHONE is granted first, so confirming the number's dialog starts the call intent
        // checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity unpaid = openOrder(app, "2026120100001");
        shows(unpaid, "订单状态");
        unpaid.findViewById(R.id.order_close).performClick();
        // The dialog shows the provider's number. Its positive button starts an intent whose data
        // is tel: followed by that number.
        assertTrue(app.waitFor(() -> dialog() != null && "057188880001".equals(dialog().getContentView().getText().toString()), 5000));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:057188880001", call.getDataString());

        // Emptying the staffs table leaves the provider with no number, so the second tap only
        // shows a toast.
        app.backend.table("staffs").clear();
        unpaid.findViewById(R.id.order_close).performClick();
        assertTrue(app.waitFor(() -> "该提供商未提供联系电话".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void shipmentIsTrackedNewestFirst() {
        Activity sent = openOrder(app, "2026120300003");
        shows(sent, "订单状态");
        menu(sent, "物流跟踪");
        Activity logistics = app.next(3000);
        assertTrue(logistics instanceof OrderLogisticsActivity);
        RecyclerView tracks = logistics.findViewById(R.id.logistics_list);
        assertTrue(app.waitFor(() -> tracks.getAdapter().getItemCount() > 1, 5000));
        // The screen's texts and the rows' texts are joined into one string, so the carrier,
        // number and track entries can be searched together.
        String shown = text(logistics) + rowTexts(tracks);
        assertTrue(shown, shown.contains("顺丰速运") && shown.contains("SF1300000003"));
        // Newest first: the signed entry comes before the delivery entry, which comes before the
        // pick-up entry.
        assertTrue(shown, shown.indexOf("快件已签收") < shown.indexOf("正在派送") && shown.indexOf("正在派送") < shown.indexOf("已收取快件"));
    }

    @Test
    public void reloadingShowsTheCarrierAndTrackingNumberOnce() {
        Activity sent = openOrder(app, "2026120300003");
        shows(sent, "SF1300000003");
        // A new innerCode tells the reloaded detail apart, so the wait below knows the refresh has
        // finished.
        order("o3").put("innerCode", "A001-0033"); // tells the reloaded detail apart
        menu(sent, "刷新");
        shows(sent, "内部编码：A001-0033");
        String shown = text(sent);
        // Equal first and last indexes mean the text appears at most once after the reload. The
        // earlier wait ensures that the tracking number is present.
        assertEquals(shown, shown.indexOf("顺丰速运"), shown.lastIndexOf("顺丰速运"));
        assertEquals(shown, shown.indexOf("SF1300000003"), shown.lastIndexOf("SF1300000003"));
    }

    @Test
    public void huabeiOrderIsMarkedShipped() {
        Activity huabei = openOrder(app, "2026120500005");
        assertTrue(huabei instanceof HuabeiOrderDetailActivity);
        assertTrue(text(huabei), text(huabei).contains("订单状态: 等待发货"));
        huabei.findViewById(R.id.button_ship).performClick();
        // Marking the order shipped updates this screen in place, so the test waits for the
        // finished status text.
        assertTrue(app.waitFor(() -> text(huabei).contains("订单状态: 该订单已完成"), 5000));
        assertEquals(View.GONE, huabei.findViewById(R.id.button_ship).getVisibility());
        // The backend then holds status 3 for order o5, and the ship button is gone.
        assertEquals(3, order("o5").getIntValue("status"));
    }

    @Test
    public void xiaoBaiOrderIsSubmittedAgain() {
        Activity xiaobai = openOrder(app, "2026120600006");
        assertTrue(xiaobai instanceof XiaoBaiOrderDetailActivity);
        String shown = text(xiaobai);
        assertTrue(shown, shown.contains("订单状态：已受理") && shown.contains("已选号码：13055556666") && shown.contains("最低消费：19元/月"));
        xiaobai.findViewById(R.id.xiaobai_total_view).performClick();
        assertTrue(app.waitFor(() -> text(xiaobai).contains("订单状态：待受理"), 5000));
        assertEquals(View.GONE, xiaobai.findViewById(R.id.xiaobai_button_bar).getVisibility());
        // Submitting again sets the order's status to 1, the screen shows it as awaiting
        // acceptance, and the button bar is hidden.
        assertEquals(1, order("o6").getIntValue("status"));
    }
}
