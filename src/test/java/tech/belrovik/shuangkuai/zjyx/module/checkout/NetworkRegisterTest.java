/*
 * Tests the network-access registration screens that ConfirmPaymentActivity opens, depending on
 * flags in the buy model JSON. Each test first places a BuyModel through confirm and starts the
 * confirm screen. It then taps the entry that leads to a registration screen, takes that screen's
 * intent with nextIntent and starts it itself. Photos go through the album dialog and cropping
 * into the backend "pictures" table. After returnTo brings the result back, submitCod places the
 * order, and the test checks the fields in the stored order's extraInfo or customParams.
 * IdAuthStandIn runs behind OutsideHosts for the ID-auth requests and keeps the applications it
 * receives, which the tests inspect.
 */
package tech.belrovik.shuangkuai.zjyx.module.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.dialog;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.find;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.later;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.nextIntent;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.pickAndCrop;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.returnTo;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.shows;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.tap;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.text;
import static tech.belrovik.shuangkuai.zjyx.module.checkout.Screens.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.outside.IdAuthStandIn;
import stub.outside.OutsideHosts;
import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.model.BuyModel;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmDataHolder;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentBean;
import tech.belrovik.shuangkuai.zjyx.module.confirmpayment.ConfirmPaymentActivity;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.NetworkBankActivity;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.NetworkRegisterActivity;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.NetworkRegisterActivity2;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.RelatedSchoolActivity;
import tech.belrovik.shuangkuai.zjyx.network.OkHttpUtils;

/**
 * Network-access registration from the confirm screen: ID details and photos (v1), real-name
 * authentication with ID recognition and face comparison (v2), the bank card photo and the related
 * school; against the backend stand-in and the ID-auth stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRegisterTest {

    /**
     * Fresh per test, like hosts and idAuth. start creates all three, and stop shuts the hosts
     * down before the app.
     */
    private AppDriver app;
    private OutsideHosts hosts;
    private IdAuthStandIn idAuth;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        app.signIn("13800000001", "sales2024");
        // ConfirmDataHolder and ConfirmPaymentBean hold static data that would otherwise carry
        // over from the previous test's order.
        ConfirmDataHolder.clear();
        ConfirmPaymentBean.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The name and ID number given here are the pair the ID-auth service accepts. The later
        // tests pass or fail against exactly this pair.
        idAuth = new IdAuthStandIn("张三", "440305199003071236");
        hosts = new OutsideHosts().host(IdAuthStandIn.HOST, idAuth).start();
    }

    @After
    public void stop() {
        hosts.stop();
        app.stop();
    }

    private Activity confirm(String buyJson) {
        // The buy model goes into the ConfirmDataHolder singleton before ConfirmPaymentActivity
        // starts. The test waits until the submit button is shown before filling the title and
        // remarks fields.
        ConfirmDataHolder.getInstance().setBuyModel(JSON.parseObject(buyJson, BuyModel.class));
        Activity confirm = app.start(ConfirmPaymentActivity.class);
        assertTrue(waitFor(() -> confirm.findViewById(R.id.tv_submit).isShown()));
        ((EditText) confirm.findViewById(R.id.et_invoice_title)).setText("张三");
        ((EditText) confirm.findViewById(R.id.txt_remarks)).setText("13912345678");
        return confirm;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Chooses the album in the photo source dialog, then picks and crops the photo. */
    private void photoFromAlbum(Activity screen, File photo, java.util.function.Supplier<String> cropPath) throws Exception {
        Screens.tapInDialog("从相册选择");
        pickAndCrop(screen, photo, cropPath);
    }

    /** No request of the app is still waiting for its answer. */
    private static boolean answered() {
        // OkHttp's dispatcher counts both synchronous and enqueued calls in progress. Zero means
        // every request sent through the app's shared client has finished.
        return OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0;
    }

    private JSONObject submitCod(Activity confirm) {
        // Submitting a cash-on-delivery order must start a next screen whose "status" extra is 24;
        // the default -1 makes a missing extra fail. The newest row of "orders" is returned as the
        // order just placed.
        confirm.findViewById(R.id.tv_submit).performClick();
        assertEquals(24, nextIntent().getIntExtra("status", -1));
        JSONArray orders = app.backend.table("orders");
        return orders.getJSONObject(orders.size() - 1);
    }

    @Test
    public void registersIdTypeNameNumberAndIdPhotos() throws Exception {
        Activity confirm = confirm("{\"pid\":\"p1\",\"name\":\"畅享5G套餐 128元\",\"classModel\":\"dianxin\",\"amount\":1,\"payment\":\"cod\","
                + "\"noAddressRequired\":true,\"needIDInfo\":true,\"needDocument\":true,\"openGzt\":true,\"openYzwh\":true}");
        confirm.findViewById(R.id.ll_discount).performClick();
        Intent request = nextIntent();
        assertEquals(NetworkRegisterActivity.class.getName(), request.getComponent().getClassName());
        Activity register = app.start(request);
        // 身份证 is the preselected card type. Switching to 外国护照 shows the passport layout, and
        // switching back restores the photo area.
        assertEquals("身份证", text(register, R.id.card_type_tv));

        register.findViewById(R.id.card_type_iv).performClick();
        Screens.tapInDialog("外国护照");
        assertTrue(register.findViewById(R.id.passport_layout).isShown());
        register.findViewById(R.id.card_type_iv).performClick();
        Screens.tapInDialog("身份证");
        assertTrue(register.findViewById(R.id.photo_area).isShown());

        type(register, R.id.name_input, "张三");
        type(register, R.id.id_input, "440305199003071236");
        // With a valid name and number but no photos, submitting is refused with a toast about the
        // front photo.
        register.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先上传身份证正面照", ShadowToast.getTextOfLatestToast());
        // The slots are filled in this order, and each upload must raise the pictures count by
        // exactly one: 1, 2, 3. uploaded is copied because the lambda needs an effectively final
        // value. The order matters below: picture 0 becomes the face URL and picture 2 the hand
        // URL.
        int[] slots = {R.id.image_iv_1, R.id.page_down_2, R.id.page_up_3};
        for (int i = 0; i < slots.length; i++) {
            register.findViewById(slots[i]).performClick();
            photoFromAlbum(register, Screens.photo("id" + i + ".jpg", Color.rgb(40 * i, 90, 160)),
                    ((NetworkRegisterActivity) register)::getTempPhotoPath);
            int uploaded = i + 1;
            assertTrue(waitFor(() -> app.backend.table("pictures").size() == uploaded));
            Screens.pause(300);
        }
        register.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(register::isFinishing));
        returnTo(confirm, request, register);
        // Once the register screen has finished and its result has returned, the confirm screen's
        // entry reads 已上传.
        assertEquals("已上传", text(confirm, R.id.tv_discount));

        JSONObject extra = submitCod(confirm).getJSONObject("extraInfo");
        JSONArray pictures = app.backend.table("pictures");
        assertEquals("440305199003071236", extra.getString("idCard"));
        assertEquals("张三", extra.getString("buyerRealName"));
        assertEquals(pictures.getJSONObject(0).getString("imageUrl"), extra.getString("idenPhotoFaceUrl"));
        assertEquals(pictures.getJSONObject(2).getString("imageUrl"), extra.getString("idenPhotoHandUrl"));
    }

    @Test
    public void refusesAnIdWithTooManyNumbersOrANameThatDoesNotMatch() {
        Activity confirm = confirm("{\"pid\":\"p1\",\"name\":\"畅享5G套餐 128元\",\"classModel\":\"dianxin\",\"amount\":1,\"payment\":\"cod\","
                + "\"noAddressRequired\":true,\"needIDInfo\":true,\"openGzt\":true,\"openYzwh\":true}");
        // This buy model has no needDocument, and no photos are uploaded anywhere in this test,
        // yet the final submit still finishes the screen.
        confirm.findViewById(R.id.ll_discount).performClick();
        Activity register = app.start(nextIntent());
        type(register, R.id.name_input, "李四");
        // A different ID number draws the refusal about five numbers already on the card. The name
        // is not what is checked here.
        type(register, R.id.id_input, "440305198511114568");
        register.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> "对不起，经验证该证件已有5个号码，请前往当地营业厅办理".equals(ShadowToast.getTextOfLatestToast())));

        type(register, R.id.name_input, "王五");
        // The accepted ID number with a name other than 张三 is refused as a mismatch, and the
        // screen stays open.
        type(register, R.id.id_input, "440305199003071236");
        register.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> "姓名与证件号码不一致".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!register.isFinishing());

        // a 台湾居民来往内地通行证 of ten digits with a letter in brackets is a valid number
        register.findViewById(R.id.card_type_iv).performClick();
        Screens.tapInDialog("台湾居民来往内地通行证");
        type(register, R.id.id_input, "1234567890(B)");
        register.findViewById(R.id.btn_submit).performClick();
        // The latest toast is the assertion message, so a failure shows what the screen said
        // instead of finishing.
        assertTrue(ShadowToast.getTextOfLatestToast(), register.isFinishing());
    }

    @Test
    public void authenticatesWithIdRecognitionAndFaceComparison() throws Exception {
        Activity confirm = confirm("{\"pid\":\"p1\",\"name\":\"畅享5G套餐 128元\",\"classModel\":\"dianxin\",\"amount\":1,\"payment\":\"cod\","
                + "\"noAddressRequired\":true,\"needIDInfo\":true,\"openIdenv2\":true,\"openGzt\":true,\"openYzwh\":true,\"phone\":{\"phone\":\"13300001111\"}}");
        confirm.findViewById(R.id.ll_discount).performClick();
        Intent request = nextIntent();
        // The openIdenv2 flag sends the same entry to NetworkRegisterActivity2 instead of the
        // first register screen.
        assertEquals(NetworkRegisterActivity2.class.getName(), request.getComponent().getClassName());
        NetworkRegisterActivity2 register = (NetworkRegisterActivity2) app.start(request);
        // the stand-ins store before they answer: wait for the answers too (the loading dialog closes with the first)
        assertTrue(waitFor(() -> idAuth.applications.size() == 2 && !ShadowDialog.getLatestDialog().isShowing() && answered()));

        register.findViewById(R.id.iv_scsfz).performClick();
        // Tapping the upload slot for the third photo before the portrait side exists is refused
        // with a toast.
        assertEquals("请先上传身份证人像面", ShadowToast.getTextOfLatestToast());
        int[] slots = {R.id.iv_sfzzm, R.id.iv_sfzbm, R.id.iv_scsfz};
        for (int i = 0; i < slots.length; i++) {
            register.findViewById(slots[i]).performClick();
            // Each upload must add one picture and also let all requests finish before the next
            // slot is clicked. Otherwise a recognition call still running could overlap the next
            // photo.
            photoFromAlbum(register, Screens.photo("card" + i + ".jpg", Color.rgb(200, 40 * i, 90)), register::getTempPhotoPath);
            int uploaded = i + 1;
            assertTrue(waitFor(() -> app.backend.table("pictures").size() == uploaded && answered()));
            Screens.pause(300);
        }
        // the portrait side was read
        assertEquals("张三", text(register, R.id.et_name));
        assertEquals("440305199003071236", text(register, R.id.et_id));
        register.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(register::isFinishing));
        returnTo(confirm, request, register);
        assertEquals("已上传", text(confirm, R.id.tv_discount));

        JSONObject extra = submitCod(confirm).getJSONObject("extraInfo");
        assertEquals("440305199003071236", extra.getString("idCard"));
        // the application the photos went to was compared
        assertTrue(idAuth.applications.get(extra.getString("bizNo")).getBooleanValue("compared"));
        // The first uploaded picture, the portrait side, becomes the face photo URL of the order.
        assertEquals(app.backend.table("pictures").getJSONObject(0).getString("imageUrl"), extra.getString("idenPhotoFaceUrl"));
    }

    @Test
    public void showsTheMessageOfTheIdAuthServiceWhenItRefusesTheCardPhoto() throws Exception {
        Activity confirm = confirm("{\"pid\":\"p1\",\"name\":\"畅享5G套餐 128元\",\"classModel\":\"dianxin\",\"amount\":1,\"payment\":\"cod\","
                + "\"noAddressRequired\":true,\"needIDInfo\":true,\"openIdenv2\":true,\"phone\":{\"phone\":\"13300001111\"}}");
        confirm.findViewById(R.id.ll_discount).performClick();
        NetworkRegisterActivity2 register = (NetworkRegisterActivity2) app.start(nextIntent());
        // Same setup as the previous test: the test waits for both applications to be created and
        // answered before touching the photo slots.
        assertTrue(waitFor(() -> idAuth.applications.size() == 2 && !ShadowDialog.getLatestDialog().isShowing() && answered()));

        register.findViewById(R.id.iv_sfzzm).performClick();
        photoFromAlbum(register, Screens.photo("card.jpg", Color.RED), register::getTempPhotoPath);
        // the card is read; the service then drops the application before the card photo is
        // uploaded to it (the upload leaves only once the main looper runs again)
        long end = System.currentTimeMillis() + 15000;
        // Polls for up to 15 seconds until some application is marked as having its front read.
        // Clearing them all at that point makes the next request to the service find no
        // application.
        while (idAuth.applications.values().stream().noneMatch(a -> a.getBooleanValue("front")) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        idAuth.applications.clear();
        // The service's refusal text must appear in a dialog titled 提醒.
        Dialog message = Screens.dialogWith("认证申请不存在，请重新申请");
        assertTrue(find(message.getWindow().getDecorView(), "提醒") != null);
        // The test waits until no request is running and no 请耐心等待 loading dialog is showing. This
        // proves that closing the loading dialog does not also close the error dialog.
        assertTrue(waitFor(() -> answered() && ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && find(d.getWindow().getDecorView(), "请耐心等待") != null)));
        assertTrue(message.isShowing());
    }

    @Test
    public void addsTheBankCardPhotoOfTheOrder() throws Exception {
        Activity confirm = confirm("{\"pid\":\"p1\",\"name\":\"畅享5G套餐 128元\",\"classModel\":\"dianxin\",\"amount\":1,\"payment\":\"cod\","
                + "\"noAddressRequired\":true,\"needBankPhoto\":true}");
        // Submitting without the required bank photo shows a toast and also starts
        // NetworkBankActivity, whose intent the test takes next.
        confirm.findViewById(R.id.tv_submit).performClick();
        assertEquals("请先上传银行卡照片", ShadowToast.getTextOfLatestToast());
        Intent request = nextIntent();
        assertEquals(NetworkBankActivity.class.getName(), request.getComponent().getClassName());
        NetworkBankActivity bank = (NetworkBankActivity) app.start(request);
        bank.findViewById(R.id.submit_bank_button).performClick();
        assertEquals("请上传银行卡正面", ShadowToast.getTextOfLatestToast());
        bank.findViewById(R.id.pick_bank_front_layout).performClick();
        // The bank screen keeps its crop target under getCropImagePath rather than
        // getTempPhotoPath.
        photoFromAlbum(bank, Screens.photo("bank.jpg", Color.BLUE), bank::getCropImagePath);
        assertTrue(waitFor(() -> app.backend.table("pictures").size() == 1));
        Screens.pause(300);
        bank.findViewById(R.id.submit_bank_button).performClick();
        returnTo(confirm, request, bank);
        assertEquals("已上传", text(confirm, R.id.tv_bank_photo));

        JSONObject extra = submitCod(confirm).getJSONObject("extraInfo");
        assertEquals(app.backend.table("pictures").getJSONObject(0).getString("imageUrl"), extra.getString("bankcardPhotoUrl"));
    }

    @Test
    public void choosesTheRelatedCityAndSchool() {
        Activity confirm = confirm("{\"pid\":\"p1\",\"name\":\"畅享5G套餐 128元\",\"classModel\":\"dianxin\",\"amount\":1,\"payment\":\"cod\","
                + "\"noAddressRequired\":true,\"relatedSchool\":true}");
        confirm.findViewById(R.id.ll_address).performClick();
        Intent request = nextIntent();
        assertEquals(RelatedSchoolActivity.class.getName(), request.getComponent().getClassName());
        Activity school = app.start(request);
        school.findViewById(R.id.tv_province).performClick();
        // Picking a city first limits the school dialog to that city's schools, so 中山大学 must be
        // absent from it.
        Screens.tapInDialog("深圳市");
        assertEquals("深圳市", text(school, R.id.tv_province));
        school.findViewById(R.id.tv_school).performClick();
        // the schools of that city only
        assertTrue(find(Screens.dialogWith("南方科技大学").getWindow().getDecorView(), "中山大学") == null);
        Screens.tapInDialog("南方科技大学");
        school.findViewById(R.id.tv_confirm).performClick();
        returnTo(confirm, request, school);
        assertEquals("南方科技大学", text(confirm, R.id.tv_invoice_type2));

        JSONArray params = submitCod(confirm).getJSONArray("customParams");
        // The related school must be the last entry of customParams, stored under the paramCode
        // relatedSchool with the chosen school as its value.
        JSONObject related = params.getJSONObject(params.size() - 1);
        assertEquals("relatedSchool", related.getString("paramCode"));
        assertEquals("南方科技大学", related.getString("paramValue"));
    }
}
