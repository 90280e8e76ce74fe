package tech.belrovik.shuangkuai.zjyx.module.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.belrovik.shuangkuai.zjyx.module.ordermanage.OrderScreens.*;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.model.ManagerBean;
import tech.belrovik.shuangkuai.zjyx.module.admin.admincompany.AdminCompanyActivity;
import tech.belrovik.shuangkuai.zjyx.module.admin.adminorder.AdminOrderActivity;
import tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail.AdminOrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail.PhotoAdapter;
import tech.belrovik.shuangkuai.zjyx.module.admin.adminreport.AdminReportActivity;
import tech.belrovik.shuangkuai.zjyx.module.checkout.Screens;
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

    /**
     * Built anew in start for each test and stopped in stop; every helper reaches the screens and
     * the backend through it.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        SPUtils.save("last_open_version", AppUtils.getAppVersionCode());
        // Signed in before any screen starts, because MainActivity and the admin screens are
        // reached directly rather than through the log-in screen.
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
        // Returns the visible texts of the whole window joined with " | ", after frames(). Because
        // of the separator, a contains check such as "收货人：林八" only matches within a single view's
        // text.
        frames();
        return String.join(" | ", AppDriver.texts(screen));
    }

    /** Opens the admin menu from its tile on the main screen's toolbox tab (on a screen tall enough to show it). */
    private Activity openAdmin() {
        Activity main = app.start(MainActivity.class);
        main.findViewById(R.id.rb_main_toolbox).performClick();
        // A one-slot array lets the lambda hand the found grid out, since a lambda may only
        // capture effectively final locals.
        RecyclerView[] grid = new RecyclerView[1];
        // The grid may appear only after more main-looper work, so the search repeats until a grid
        // holding the admin tile turns up or 5 s pass.
        assertTrue(app.waitFor(() -> {
            frames();
            return (grid[0] = managers(main.getWindow().getDecorView())) != null;
        }, 5000));
        List<?> tiles = ((ManagerAdapter) grid[0].getAdapter()).getData();
        // The tile is found by its name, not its position. The loop does not stop at the first
        // match, so every tile with that name is clicked.
        for (int i = 0; i < tiles.size(); i++) {
            if ("管理员".equals(((ManagerBean) tiles.get(i)).getName())) {
                row(grid[0], i).performClick();
            }
        }
        // next waits up to 3 s for a started intent and starts that screen; null or any other
        // class fails here.
        Activity admin = app.next(3000);
        assertTrue(admin instanceof AdminActivity);
        return admin;
    }

    /** The toolbox grid that holds the admin tile. */
    private static RecyclerView managers(View view) {
        // Depth-first search: a grid that has a ManagerAdapter but no admin tile is passed over,
        // and its children are searched in turn.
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
        // mb_admin_message is the menu entry that leads to AdminOrderActivity, the review list.
        openAdmin().findViewById(R.id.mb_admin_message).performClick();
        Activity review = app.next(3000);
        assertTrue(review instanceof AdminOrderActivity);
        // Waits for at least one row, so callers can read and click rows at once.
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
        // The detail loads after it opens; it counts as ready once the order-number label shows
        // this serial.
        assertTrue(app.waitFor(() -> text(detail).contains("订单编号：" + sn), 5000));
        return detail;
    }

    /** Makes a change of the review list's filters and waits for the list to reload. */
    private void settle(Activity review, Runnable change) {
        // The list refreshes after the change. The wait ends when the SwipeRefreshLayout stops its
        // spinner or after 5 s, and frames() then runs before callers read the rows.
        change.run();
        assertTrue(app.waitFor(() -> !((SwipeRefreshLayout) review.findViewById(R.id.refreshLayout)).isRefreshing(), 5000));
        frames();
    }

    /** Clicks a button that asks for confirmation, and confirms. */
    private void confirm(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // Confirms through the positive action of the dialog that dialog() returns.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Opens the screen of the app that the caller just started for a result, as the system does. */
    private Activity opened(Class<? extends Activity> screen) {
        Activity opened = app.next(3000);
        // String.valueOf turns a null screen into the message "null" rather than failing while the
        // message is built.
        assertTrue(String.valueOf(opened), screen.isInstance(opened));
        return opened;
    }

    /** The photos that the order's review shows: each row's title and the URL its image loads. */
    private static List<String> photos(Activity detail) {
        List<String> shown = new ArrayList<>();
        RecyclerView list = detail.findViewById(R.id.photo_list);
        List<?> photos = ((PhotoAdapter) list.getAdapter()).getData();
        for (int i = 0; i < photos.size(); i++) {
            // Each entry is the row's texts joined by " | ", then a space, then the model's URL. A
            // row titled 银行卡 gives "银行卡 " plus the URL, as identityAndBankDataAreEdited expects.
            shown.add(String.join(" | ", texts(row(list, i))) + " " + ((AdminOrderPhotoModel) photos.get(i)).getUrl());
        }
        return shown;
    }

    /**
     * Chooses the camera in the screen's photo source dialog: the camera writes its photo where the
     * screen asked, then the crop screen writes the crop to the screen's crop file.
     */
    private void takePhoto(Activity screen, Supplier<String> cropPath, int color) throws Exception {
        pick("拍照");
        // The screen's request must be an image capture that carries the Uri where the photo is to
        // be written.
        ShadowActivity.IntentForResult camera = Screens.nextRequest(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = Screens.photo("camera" + color + ".jpg", color);
        // Writes the coloured photo to that Uri through the content resolver, as a camera app
        // does, before the result is delivered.
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            Files.copy(shot.toPath(), out);
        }
        // An empty result intent, since the photo has already been written to the requested Uri.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        Screens.crop(screen, shot, cropPath);
    }

    /** Chooses the album in the screen's photo source dialog and picks a photo there, then crops it. */
    private void pickFromAlbum(Activity screen, Supplier<String> cropPath, int color) throws Exception {
        pick("从相册选择");
        Screens.pickAndCrop(screen, Screens.photo("album" + color + ".jpg", color), cropPath);
    }

    /** The screen's upload of a photo has been stored, and its answer handled: the screen's loading dialog has closed. */
    private void uploaded(int pictures) {
        // The count is the total size of the pictures table, so successive uploads in one test
        // pass 1, 2, 3.
        assertTrue(app.waitFor(() -> app.backend.table("pictures").size() == pictures
                && !ShadowDialog.getLatestDialog().isShowing(), 5000));
    }

    private String pictureUrl(int index) {
        // Pictures are read by their position in the table, which the numbered uploads fill in
        // order.
        return app.backend.table("pictures").getJSONObject(index).getString("imageUrl");
    }

    /** The camera and the album may be used, and the photos the app hands out through its FileProvider are found. */
    private static void allowPhotos() throws Exception {
        // Must run before the screens hand out photo files, so that FileProvider resolves them
        // under this test's data folder.
        AppDriver.linkAppFolder();
        // Granting both permissions lets the camera and album choices go ahead without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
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
    public void reviewListFiltersByStatusAndTypeAndPages() throws Exception {
        Activity review = openReview();
        String all = rowTexts(list(review));
        assertTrue(all, all.contains("订单号：2026120800008") && all.contains("待审核") && all.contains("客户：爽快通讯城东店"));
        assertTrue("subsidiaries' and my company's orders", all.contains("2026121000010") && all.contains("2026120100001"));

        // llFilter opens the status choices; picking 待审核 leaves one order in the list.
        review.findViewById(R.id.llFilter).performClick();
        settle(review, () -> pick("待审核"));
        assertTrue(app.waitFor(() -> list(review).getAdapter().getItemCount() == 1, 5000));
        assertTrue(rowTexts(list(review)).contains("2026120800008"));

        // Clicking the status tab reloads the list before the order type filter is chosen; picking
        // 秒杀订单 then leaves a single order.
        settle(review, () -> review.findViewById(R.id.tvOrderStatus).performClick());
        review.findViewById(R.id.llOrderType).performClick();
        settle(review, () -> pick("秒杀订单"));
        assertTrue(app.waitFor(() -> list(review).getAdapter().getItemCount() == 1, 5000));
        assertTrue(rowTexts(list(review)).contains("2026121000010"));

        JSONObject model = order("a3");
        // Makes thirty copies of order a3, each with its own id, serial and creation time (copy 0
        // gets sn 2025020100000, copy 29 gets 2025020100029), so the list runs past one page.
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
        // a next page lost to the network is asked for again on the next scroll
        app.offline(() -> list(review).scrollBy(0, 100000));
        // Scrolling back and then down again reaches the end anew, and the list must answer with a
        // fresh request for the page.
        list(review).scrollBy(0, -500);
        frames();
        list(review).scrollBy(0, 100000);
        // More than 29 rows shows that the retried page arrived.
        assertTrue(app.waitFor(() -> list(review).getAdapter().getItemCount() > 29, 5000));
    }

    @Test
    public void companyIsPickedInTheCompanyTree() {
        Activity review = openReview();
        // tv_toolbar_menu on the review list starts the company tree for a result.
        review.findViewById(R.id.tv_toolbar_menu).performClick();
        Activity tree = opened(AdminCompanyActivity.class);
        RecyclerView companies = tree.findViewById(R.id.recycler_view);
        // The tree first shows two top-level companies. Clicking a company with subsidiaries
        // replaces the list with them; clicking one with none leaves the list as it is and shows a
        // toast.
        assertTrue(app.waitFor(() -> companies.getAdapter().getItemCount() == 2, 5000));
        assertTrue(rowTexts(companies), rowTexts(companies).contains("爽快通讯城西店"));

        clickRow(companies, "爽快通讯城东店");
        assertTrue(app.waitFor(() -> companies.getAdapter().getItemCount() == 1 && rowTexts(companies).contains("城东店二部"), 5000));
        clickRow(companies, "城东店二部");
        assertEquals("该企业没有子公司", ShadowToast.getTextOfLatestToast());

        // Row 0's select button finishes the tree with that company as its result. returnTo hands
        // the result to the review list, which reloads to show that company's one order.
        row(companies, 0).findViewById(R.id.tv_select).performClick();
        app.returnTo(review, tree);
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

        // The payment records open in a dialog; the wait also covers the request that fills it.
        detail.findViewById(R.id.btn_pay_records).performClick();
        assertTrue(app.waitFor(() -> dialog() != null && dialog().getContentView().getText().toString().contains("057188880001"), 5000));
        dialog().dismiss();

        // Passing sets the order's flowStatus to 4 in the backend, and the pass button is hidden
        // once the detail refreshes.
        confirm(detail, R.id.btn_pass);
        assertTrue(app.waitFor(() -> order("a1").getIntValue("flowStatus") == 4, 5000));
        assertTrue(app.waitFor(() -> detail.findViewById(R.id.btn_pass).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void ownOrderIsSubmittedAndAnotherCompanysFails() {
        Activity own = openReviewed("2026120900009");
        assertEquals("the own company cannot pass its order", View.GONE, own.findViewById(R.id.btn_pass).getVisibility());
        // For its own company's order the admin submits instead, which sets flowStatus to 2;
        // failing another company's order sets it to 3.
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
        Activity receipt = opened(ReceiptInformationActivity.class);
        EditText name = receipt.findViewById(R.id.receipt_name_edit);
        assertEquals("the receiver shown on the order", "林十", name.getText().toString());
        name.setText("林十改");
        ((EditText) receipt.findViewById(R.id.receipt_phone_edit)).setText("13922229999");
        // the region picker opens on the first region of each level; confirming takes them
        receipt.findViewById(R.id.receipt_province_text).performClick();
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        ((EditText) receipt.findViewById(R.id.receipt_address_edit)).setText("文一路10号");
        receipt.findViewById(R.id.receipt_contacts_button).performClick();
        // After returnTo, the stored address is the three region names followed by the street: 北京市
        // + 北京市 + 东城区 + 文一路10号.
        app.returnTo(detail, receipt);
        assertTrue(app.waitFor(() -> text(detail).contains("收货人：林十改"), 5000));
        assertEquals("13922229999", order("a3").getString("buyerPhone"));
        assertEquals("北京市北京市东城区文一路10号", order("a3").getString("buyerAddress"));
        assertTrue(app.waitFor(() -> dialog() != null && dialog().getContentView().getText().toString().contains("资料修改成功"), 5000));

        dialog().dismiss();
        // Closing sets the order's status to 4 in the backend, shows a toast and hides the close
        // button.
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
        Activity invoice = opened(InvoiceActivity.class);
        // The invoice screen starts with the no-invoice choice checked.
        assertTrue(((android.widget.RadioButton) invoice.findViewById(R.id.Rbtn_fragmentInvoice_noInvoice)).isChecked());
        invoice.findViewById(R.id.Rbtn_fragmentInvoice_needInvoice).performClick();
        invoice.findViewById(R.id.Rbtn_fragmentInvoice_company).performClick();
        // Saving a company invoice with an empty title is refused in a dialog, and the screen
        // stays open.
        invoice.findViewById(R.id.tv_toolbar_menu).performClick();
        assertTrue("a company invoice needs its title", dialog().getContentView().getText().toString().contains("请输入发票抬头"));
        assertFalse(invoice.isFinishing());

        dialog().dismiss();
        ((EditText) invoice.findViewById(R.id.ETxt_fragmentInvoice_invoiceTitle)).setText("城西贸易有限公司");
        invoice.findViewById(R.id.tv_toolbar_menu).performClick();
        assertTrue(invoice.isFinishing());
        // A company invoice comes back as type 2 in KEY_INVOICE_TYPE, and the backend stores the
        // same 2 after returnTo.
        assertEquals(2, shadowOf(invoice).getResultIntent().getIntExtra("KEY_INVOICE_TYPE", -1));
        app.returnTo(detail, invoice);
        assertTrue(app.waitFor(() -> text(detail).contains("城西贸易有限公司"), 5000));
        assertEquals(2, order("a3").getIntValue("invoiceType"));
    }

    @Test
    public void identityAndBankDataAreEdited() throws Exception {
        allowPhotos();
        Activity detail = openReviewed("2026120900009");
        detail.findViewById(R.id.btn_modify).performClick();
        // This order offers five changes, against two for the order checked in
        // receiverIsEditedAndAnUnpaidOrderClosed.
        assertEquals(5, dialog().getItems().size());
        pick("修改身份证资料");
        Activity register = opened(NetworkRegisterActivity.class);
        EditText name = register.findViewById(R.id.name_input);
        EditText number = register.findViewById(R.id.id_input);
        assertEquals("the order's name and number to edit", "林九", name.getText().toString());
        assertEquals("330106199003030099", number.getText().toString());
        assertFalse("no photos for the ID data", register.findViewById(R.id.photo_area).isShown());

        // the order's number fails its check digit: the screen refuses it
        name.setText("林久");
        register.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写正确的证件号", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        // The same number ending in 8 passes the check, so the screen finishes and its result is
        // saved to the order's extraInfo.
        number.setText("330106199003030098");
        register.findViewById(R.id.btn_submit).performClick();
        app.returnTo(detail, register);
        assertTrue(app.waitFor(() -> "林久".equals(order("a2").getJSONObject("extraInfo").getString("buyerRealName")), 5000));
        assertEquals("330106199003030098", order("a2").getJSONObject("extraInfo").getString("idCard"));
        assertTrue(app.waitFor(() -> dialog() != null && dialog().getContentView().getText().toString().contains("资料修改成功"), 5000));
        assertTrue(app.waitFor(() -> text(detail).contains("林久") && text(detail).contains("330106199003030098"), 5000));

        dialog().dismiss();
        detail.findViewById(R.id.btn_modify).performClick();
        pick("修改银行卡资料");
        Activity bank = opened(NetworkBankActivity.class);
        // The bank card's front photo is taken with the camera and cropped to the bank screen's
        // crop path. The pictures table was empty, so one upload brings its size to 1.
        bank.findViewById(R.id.pick_bank_front_layout).performClick();
        takePhoto(bank, ((NetworkBankActivity) bank)::getCropImagePath, Color.BLUE);
        uploaded(1);
        bank.findViewById(R.id.submit_bank_button).performClick();
        app.returnTo(detail, bank);
        // The order's bankcardPhotoUrl becomes that upload's URL, the detail lists only the bank
        // card photo, and the name set earlier is kept.
        assertTrue(app.waitFor(() -> pictureUrl(0).equals(order("a2").getJSONObject("extraInfo").getString("bankcardPhotoUrl")), 5000));
        assertTrue(app.waitFor(() -> photos(detail).equals(Arrays.asList("银行卡 " + pictureUrl(0))), 5000));
        assertEquals("林久", order("a2").getJSONObject("extraInfo").getString("buyerRealName"));
    }

    @Test
    public void idPhotosAreReplaced() throws Exception {
        allowPhotos();
        Activity detail = openReviewed("2026120900009");
        detail.findViewById(R.id.btn_modify).performClick();
        pick("修改全部身份证照片");
        NetworkRegisterActivity register = (NetworkRegisterActivity) opened(NetworkRegisterActivity.class);
        // This choice opens the same register screen in photo mode, with the photos shown and the
        // name and number hidden.
        assertTrue(register.findViewById(R.id.photo_area).isShown());
        assertFalse("no name or number to edit with the photos", register.findViewById(R.id.id_info_layout).isShown());

        // the order has no ID photos yet: the screen asks for them
        register.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先上传身份证正面照", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        // The front photo comes from the camera, then the back and hand-held photos from the
        // album. Each upload raises the pictures count by one, and the upload order decides which
        // URL lands in which field.
        register.findViewById(R.id.image_iv_1).performClick();
        takePhoto(register, register::getTempPhotoPath, Color.RED);
        uploaded(1);
        register.findViewById(R.id.page_down_2).performClick();
        pickFromAlbum(register, register::getTempPhotoPath, Color.GREEN);
        uploaded(2);
        register.findViewById(R.id.page_up_3).performClick();
        pickFromAlbum(register, register::getTempPhotoPath, Color.YELLOW);
        uploaded(3);
        register.findViewById(R.id.btn_submit).performClick();
        app.returnTo(detail, register);

        // Waits on the last field, idenPhotoHandUrl, then checks the other two fields and that the
        // name is untouched.
        assertTrue(app.waitFor(() -> pictureUrl(2).equals(order("a2").getJSONObject("extraInfo").getString("idenPhotoHandUrl")), 5000));
        JSONObject extra = order("a2").getJSONObject("extraInfo");
        assertEquals(pictureUrl(0), extra.getString("idenPhotoFaceUrl"));
        assertEquals(pictureUrl(1), extra.getString("idenPhotoBackUrl"));
        assertEquals("the ID data stays", "林九", extra.getString("buyerRealName"));
        assertTrue(app.waitFor(() -> photos(detail).equals(Arrays.asList(
                "正面 " + pictureUrl(0), "背面 " + pictureUrl(1), "手持 " + pictureUrl(2))), 5000));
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
        // Expects two company rows, with the east store counting two orders, and nine entries in
        // rv_preview.
        assertTrue("the east store and its department made two orders: " + rows, rows.contains("爽快通讯城东店 | 2"));
        assertEquals(9, ((RecyclerView) report.findViewById(R.id.rv_preview)).getAdapter().getItemCount());

        // Clicking the east store drills down to its one subsidiary.
        clickRow(companies, "爽快通讯城东店");
        assertTrue(app.waitFor(() -> companies.getAdapter().getItemCount() == 1 && rowTexts(companies).contains("城东店二部"), 5000));
    }
}
