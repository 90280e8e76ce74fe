package tech.belrovik.shuangkuai.zjyx.module.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.belrovik.shuangkuai.zjyx.module.ordermanage.OrderScreens.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.model.ManagerBean;
import tech.belrovik.shuangkuai.zjyx.module.admin.admincompany.AdminCompanyActivity;
import tech.belrovik.shuangkuai.zjyx.module.admin.adminorder.AdminOrderActivity;
import tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail.AdminOrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.admin.adminreport.AdminReportActivity;
import tech.belrovik.shuangkuai.zjyx.module.invoice.InvoiceActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.NetworkBankActivity;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.NetworkRegisterActivity;
import tech.belrovik.shuangkuai.zjyx.module.receiptinformation.ReceiptInformationActivity;
import tech.belrovik.shuangkuai.zjyx.module.toolbox.ManagerAdapter;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/** The admin's jobs from the toolbox's admin tile: the order review list, reviewing an order, the company tree and the report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class AdminJobsTest {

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

    private JSONObject order(String id) {
        return app.backend.find("orders", "id", id);
    }

    private static String text(Activity screen) {
        frames();
        return String.join(" | ", AppDriver.texts(screen));
    }

    /** Opens the admin menu from its tile on the main screen's toolbox tab (on a screen tall enough to show it). */
    private Activity openAdmin() {
        Activity main = app.start(MainActivity.class);
        main.findViewById(R.id.rb_main_toolbox).performClick();
        RecyclerView[] grid = new RecyclerView[1];
        assertTrue(app.waitFor(() -> {
            frames();
            return (grid[0] = managers(main.getWindow().getDecorView())) != null;
        }, 5000));
        List<?> tiles = ((ManagerAdapter) grid[0].getAdapter()).getData();
        for (int i = 0; i < tiles.size(); i++) {
            if ("管理员".equals(((ManagerBean) tiles.get(i)).getName())) {
                row(grid[0], i).performClick();
            }
        }
        Activity admin = app.next(3000);
        assertTrue(admin instanceof AdminActivity);
        return admin;
    }

    /** The toolbox grid that holds the admin tile. */
    private static RecyclerView managers(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ManagerAdapter) {
            for (Object tile : ((ManagerAdapter) ((RecyclerView) view).getAdapter()).getData()) {
                if ("管理员".equals(((ManagerBean) tile).getName())) {
                    return (RecyclerView) view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = managers(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the order review list from the admin menu and waits for its first page. */
    private Activity openReview() {
        openAdmin().findViewById(R.id.mb_admin_message).performClick();
        Activity review = app.next(3000);
        assertTrue(review instanceof AdminOrderActivity);
        assertTrue(app.waitFor(() -> list(review).getAdapter().getItemCount() > 0, 5000));
        return review;
    }

    private static RecyclerView list(Activity review) {
        return review.findViewById(R.id.recyclerView);
    }

    /** Opens an order from the review list and waits for its detail. */
    private Activity openReviewed(String sn) {
        Activity review = openReview();
        assertTrue(clickRow(list(review), sn));
        Activity detail = app.next(3000);
        assertTrue(detail instanceof AdminOrderDetailActivity);
        assertTrue(app.waitFor(() -> text(detail).contains("订单编号：" + sn), 5000));
        return detail;
    }

    /** Makes a change of the review list's filters and waits for the list to reload. */
    private void settle(Activity review, Runnable change) {
        change.run();
        assertTrue(app.waitFor(() -> !((SwipeRefreshLayout) review.findViewById(R.id.refreshLayout)).isRefreshing(), 5000));
        frames();
    }

    /** Clicks a button that asks for confirmation, and confirms. */
    private void confirm(Activity screen, int button) {
        screen.findViewById(button).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** The screen that the app asked to start for a result, and the result it gets back. */
    private Intent answer(Activity caller, Class<?> screen, Intent result) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, result);
        return started;
    }

    @Test
    public void adminMenuOpensFromItsToolboxTile() {
        Activity admin = openAdmin();
        String shown = text(admin);
        assertTrue(shown, shown.contains("订单审核") && shown.contains("企业报表"));
        admin.findViewById(R.id.mb_admin_report).performClick();
        assertTrue(app.next(3000) instanceof AdminReportActivity);
    }

    @Test
    public void reviewListFiltersByStatusAndTypeAndPages() {
        Activity review = openReview();
        String all = rowTexts(list(review));
        assertTrue(all, all.contains("订单号：2026120800008") && all.contains("待审核") && all.contains("客户：爽快通讯城东店"));
        assertTrue("subsidiaries' and my company's orders", all.contains("2026121000010") && all.contains("2026120100001"));

        review.findViewById(R.id.llFilter).performClick();
        settle(review, () -> pick("待审核"));
        assertTrue(app.waitFor(() -> list(review).getAdapter().getItemCount() == 1, 5000));
        assertTrue(rowTexts(list(review)).contains("2026120800008"));

        settle(review, () -> review.findViewById(R.id.tvOrderStatus).performClick());
        review.findViewById(R.id.llOrderType).performClick();
        settle(review, () -> pick("秒杀订单"));
        assertTrue(app.waitFor(() -> list(review).getAdapter().getItemCount() == 1, 5000));
        assertTrue(rowTexts(list(review)).contains("2026121000010"));

        JSONObject model = order("a3");
        for (int i = 0; i < 30; i++) {
            JSONObject copy = (JSONObject) model.clone();
            copy.put("id", "review" + i);
            copy.put("sn", 2025020100000L + i);
            copy.put("createAt", 1700000000L + i);
            app.backend.table("orders").add(copy);
        }
        settle(review, () -> review.findViewById(R.id.tvOrderStatus).performClick());
        assertTrue("a page of 30 less the face-pay order", app.waitFor(() -> list(review).getAdapter().getItemCount() == 29, 5000));
        frames();
        list(review).scrollBy(0, 100000);
        assertTrue(app.waitFor(() -> list(review).getAdapter().getItemCount() > 29, 5000));
    }

    @Test
    public void companyIsPickedInTheCompanyTree() {
        Activity review = openReview();
        review.findViewById(R.id.tv_toolbar_menu).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity tree = app.next(3000);
        assertTrue(tree instanceof AdminCompanyActivity);
        RecyclerView companies = tree.findViewById(R.id.recycler_view);
        assertTrue(app.waitFor(() -> companies.getAdapter().getItemCount() == 2, 5000));
        assertTrue(rowTexts(companies), rowTexts(companies).contains("爽快通讯城西店"));

        clickRow(companies, "爽快通讯城东店");
        assertTrue(app.waitFor(() -> companies.getAdapter().getItemCount() == 1 && rowTexts(companies).contains("城东店二部"), 5000));
        clickRow(companies, "城东店二部");
        assertEquals("该企业没有子公司", ShadowToast.getTextOfLatestToast());

        row(companies, 0).findViewById(R.id.tv_select).performClick();
        assertTrue(tree.isFinishing());
        shadowOf(review).receiveResult(started, shadowOf(tree).getResultCode(), shadowOf(tree).getResultIntent());
        assertTrue(app.waitFor(() -> list(review).getAdapter().getItemCount() == 1, 5000));
        assertTrue("the picked company's order", rowTexts(list(review)).contains("2026120200011"));
    }

    @Test
    public void orderWaitingForReviewShowsItsDataAndIsPassed() {
        Activity detail = openReviewed("2026120800008");
        String shown = text(detail);
        assertTrue(shown, shown.contains("收货人：林八") && shown.contains("公司") && shown.contains("城东科技有限公司"));
        assertEquals("four photos", 4, ((RecyclerView) detail.findViewById(R.id.photo_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_fail).getVisibility());

        detail.findViewById(R.id.btn_pay_records).performClick();
        assertTrue(app.waitFor(() -> dialog() != null && dialog().getContentView().getText().toString().contains("057188880001"), 5000));
        dialog().dismiss();

        confirm(detail, R.id.btn_pass);
        assertTrue(app.waitFor(() -> order("a1").getIntValue("flowStatus") == 4, 5000));
        assertTrue(app.waitFor(() -> detail.findViewById(R.id.btn_pass).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void ownOrderIsSubmittedAndAnotherCompanysFails() {
        Activity own = openReviewed("2026120900009");
        assertEquals("the own company cannot pass its order", View.GONE, own.findViewById(R.id.btn_pass).getVisibility());
        confirm(own, R.id.btn_submit);
        assertTrue(app.waitFor(() -> order("a2").getIntValue("flowStatus") == 2, 5000));
        assertTrue(app.waitFor(() -> own.findViewById(R.id.btn_submit).getVisibility() == View.GONE, 5000));

        Activity other = openReviewed("2026120800008");
        confirm(other, R.id.btn_fail);
        assertTrue(app.waitFor(() -> order("a1").getIntValue("flowStatus") == 3, 5000));
    }

    @Test
    public void receiverIsEditedAndAnUnpaidOrderClosed() {
        Activity detail = openReviewed("2026121000010");
        detail.findViewById(R.id.btn_modify).performClick();
        assertEquals("no ID data for an order outside the review flow", 2, dialog().getItems().size());
        pick("修改收货人信息");
        Intent receipt = new Intent().putExtra("KEY_RECEIPT_NAME", "林十改").putExtra("KEY_RECEIPT_PHONE", "13922229999")
                .putExtra("KEY_RECEIPT_PROVINCE", "浙江省杭州市").putExtra("KEY_RECEIPT_ADDRESS", "文一路10号");
        assertEquals("林十", answer(detail, ReceiptInformationActivity.class, receipt).getStringExtra("KEY_RECEIPT_NAME"));
        assertTrue(app.waitFor(() -> text(detail).contains("收货人：林十改"), 5000));
        assertEquals("浙江省杭州市文一路10号", order("a3").getString("buyerAddress"));

        dialog().dismiss();
        detail.findViewById(R.id.btn_close).performClick();
        assertTrue(app.waitFor(() -> "订单关闭成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(4, order("a3").getIntValue("status"));
        assertTrue(app.waitFor(() -> detail.findViewById(R.id.btn_close).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void invoiceTypeAndTitleAreEnteredAndReturnedToTheOrder() {
        Activity detail = openReviewed("2026121000010");
        detail.findViewById(R.id.btn_modify).performClick();
        pick("修改发票信息");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity invoice = app.next(3000);
        assertTrue(invoice instanceof InvoiceActivity);
        assertTrue(((android.widget.RadioButton) invoice.findViewById(R.id.Rbtn_fragmentInvoice_noInvoice)).isChecked());
        invoice.findViewById(R.id.Rbtn_fragmentInvoice_needInvoice).performClick();
        invoice.findViewById(R.id.Rbtn_fragmentInvoice_company).performClick();
        invoice.findViewById(R.id.tv_toolbar_menu).performClick();
        assertTrue("a company invoice needs its title", dialog().getContentView().getText().toString().contains("请输入发票抬头"));
        assertFalse(invoice.isFinishing());

        dialog().dismiss();
        ((EditText) invoice.findViewById(R.id.ETxt_fragmentInvoice_invoiceTitle)).setText("城西贸易有限公司");
        invoice.findViewById(R.id.tv_toolbar_menu).performClick();
        assertTrue(invoice.isFinishing());
        assertEquals(2, shadowOf(invoice).getResultIntent().getIntExtra("KEY_INVOICE_TYPE", -1));
        shadowOf(detail).receiveResult(started, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        assertTrue(app.waitFor(() -> text(detail).contains("城西贸易有限公司"), 5000));
        assertEquals(2, order("a3").getIntValue("invoiceType"));
    }

    @Test
    public void identityAndBankDataAreEdited() {
        Activity detail = openReviewed("2026120900009");
        detail.findViewById(R.id.btn_modify).performClick();
        assertEquals(5, dialog().getItems().size());
        pick("修改身份证资料");
        Intent started = answer(detail, NetworkRegisterActivity.class,
                new Intent().putExtra("KEY_REGISTER_NAME", "林久").putExtra("KEY_REGISTER_ID_CARD", "330106199003030098"));
        assertTrue(started.getBooleanExtra("KEY_ISNEED_IDINFO", false));
        assertTrue(app.waitFor(() -> "林久".equals(order("a2").getJSONObject("extraInfo").getString("buyerRealName")), 5000));
        assertEquals("330106199003030098", order("a2").getJSONObject("extraInfo").getString("idCard"));

        assertTrue(app.waitFor(() -> dialog() != null && dialog().getContentView().getText().toString().contains("资料修改成功"), 5000));
        dialog().dismiss();
        detail.findViewById(R.id.btn_modify).performClick();
        pick("修改银行卡资料");
        answer(detail, NetworkBankActivity.class, new Intent().putExtra("token1", "bank/a2.jpg"));
        assertTrue(app.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.photo_list)).getAdapter().getItemCount() == 1, 5000));
        assertEquals("http://repository1.oss-cn-shenzhen.aliyuncs.com/bank/a2.jpg", order("a2").getJSONObject("extraInfo").getString("bankcardPhotoUrl"));
    }

    @Test
    public void companyReportCoversTheChosenPeriodAndItsSubsidiaries() {
        openAdmin().findViewById(R.id.mb_admin_report).performClick();
        Activity report = app.next(3000);
        assertTrue(app.waitFor(() -> report.findViewById(R.id.report_content).getVisibility() == View.VISIBLE, 5000));

        report.findViewById(R.id.tv_toolbar_menu).performClick();
        ((DatePicker) dialog().getCustomView().findViewById(R.id.time_start)).updateDate(2026, 11, 1);
        ((DatePicker) dialog().getCustomView().findViewById(R.id.time_end)).updateDate(2026, 11, 10);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        RecyclerView companies = report.findViewById(R.id.rv_company);
        assertTrue(app.waitFor(() -> companies.getAdapter().getItemCount() == 2, 5000));
        assertTrue(text(report).contains("统计时间：2026-12-01至2026-12-10"));
        String rows = rowTexts(companies);
        assertTrue("the east store and its department made two orders: " + rows, rows.contains("爽快通讯城东店 | 2"));
        assertEquals(9, ((RecyclerView) report.findViewById(R.id.rv_preview)).getAdapter().getItemCount());

        clickRow(companies, "爽快通讯城东店");
        assertTrue(app.waitFor(() -> companies.getAdapter().getItemCount() == 1 && rowTexts(companies).contains("城东店二部"), 5000));
    }
}
