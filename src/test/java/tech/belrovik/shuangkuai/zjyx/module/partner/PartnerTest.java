/*
 * Exercises the part-time partner screens: the list opened from the toolbox tile, one partner's
 * detail, and the photo upload page reached from that detail. The helpers chain in that order,
 * openPartners then openPartner then openUpload, and each waits for the next screen through
 * app.next and checks its class. Tests read and change app.backend's partners and shareRecords
 * tables directly, so a change made by a screen is checked in the stored rows, and a row changed
 * by a test is what the screen's next request meets. Camera and cropper are played by hand: the
 * test takes the intent started for a result, writes a JPEG where the fragment expects it and
 * sends RESULT_OK back.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.belrovik.shuangkuai.zjyx.module.task.Screens.click;
import static tech.belrovik.shuangkuai.zjyx.module.task.Screens.shows;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.createqrcode.CreateQrCodeActivity;
import tech.belrovik.shuangkuai.zjyx.module.partner.partnerdetail.PartnerDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload.PartnerUploadActivity;
import tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload.PartnerUploadFragment;
import tech.belrovik.shuangkuai.zjyx.module.poster.PosterActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.Screens;

/** My part-time partners from the toolbox's 兼职销售员 tile, against the backend stand-in. */
// A tall screen, so that the toolbox tab gives its tile pages room beside its other rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    private Activity openPartners() {
        Activity partners = Screens.openTile(app, "兼职销售员");
        assertTrue(partners instanceof MyPartnerActivity);
        // Waits up to 10 s for both entries, one shown by a masked phone and one by a name, so the
        // list has loaded before anything is clicked.
        assertTrue(app.waitFor(() -> shows(partners, "139****0001") && shows(partners, "赵兼职"), 10000));
        return partners;
    }

    private Activity openPartner(String name) {
        Activity partners = openPartners();
        // click finds the entry by the text it shows, so either a masked phone or a name picks the
        // partner.
        click(partners, name);
        Activity detail = app.next(10000);
        assertTrue(detail instanceof PartnerDetailActivity);
        return detail;
    }

    /** The recruiting way picked in the share dialog, after the health-code check lets it through. */
    private void recruit(Activity partners, String way) {
        click(partners, "+ 招募兼职销售员");
        // The share dialog's entry is clicked only once Screens.showing finds it, and a false
        // result from click fails the test.
        assertTrue(click(Screens.showing(app, way), way));
    }

    /**
     * Returns the photoUrls array held in the partner's stored row, or null when no row has the
     * id; the delete test clears this array in place.
     */
    private JSONArray photos(String partnerId) {
        for (Object row : app.backend.table("partners")) {
            if (partnerId.equals(((JSONObject) row).getString("id"))) {
                return ((JSONObject) row).getJSONArray("photoUrls");
            }
        }
        return null;
    }

    private Activity openUpload() {
        Activity detail = openPartner("赵兼职");
        assertTrue(app.waitFor(() -> shows(detail, "赵兼职"), 10000));
        click(detail, "上传图片");
        Activity upload = app.next(10000);
        assertTrue(upload instanceof PartnerUploadActivity);
        return upload;
    }

    @Test
    public void listMyPartnersAndRecruitByLinkCodeOrPoster() {
        Activity partners = openPartners();
        // The monthly totals of the two partners show one decimal place each, and one of them is
        // zero.
        assertTrue(shows(partners, "本月成交额：128.0") && shows(partners, "本月成交额：0.0"));

        recruit(partners, "分享链接");
        // the share sheet of the platforms: the seeded salesman has no portrait, so the page goes out without a picture
        int shared = app.backend.table("shareRecords").size();
        assertTrue(click(Screens.showing(app, "微信好友"), "微信好友"));
        assertTrue(app.waitFor(() -> app.backend.table("shareRecords").size() == shared + 1, 10000));
        // The new share record names the platform it went to.
        assertEquals("Wechat", ((JSONObject) app.backend.table("shareRecords").get(shared)).getString("actionTo"));

        recruit(partners, "分享小程序码");
        // getNextStartedActivity takes the intent the dialog entry started, so each recruit is
        // followed by exactly one read.
        Intent code = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateQrCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("招募销售员", code.getStringExtra("name"));

        recruit(partners, "分享海报");
        Intent poster = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PosterActivity.class.getName(), poster.getComponent().getClassName());
    }

    @Test
    public void aPartnersIncomeCommissionAndOrders() {
        Activity detail = openPartner("139****0001");
        assertTrue(app.waitFor(() -> shows(detail, "13911110001") && shows(detail, "关联订单：202512010001"), 10000));
        assertTrue(shows(detail, "关联订单：202001010001"));
        assertEquals("128.0", text(detail, R.id.tv_day_income));
        assertEquals("128.0", text(detail, R.id.tv_month_income));
        assertEquals("佣金：12.5", text(detail, R.id.tv_week_commission));
        assertTrue(shows(detail, "佣金：¥12.5") && shows(detail, "佣金：¥20.0"));
    }

    @Test
    public void uploadAPhotoTakenWithTheCameraAndDeleteOne() throws Exception {
        Activity upload = openUpload();
        RecyclerView grid = upload.findViewById(R.id.rv_pic);
        // Grid cells are the stored photos plus one add cell: 1+1 now, 2+1 after the upload, and
        // 1+1 after the deletion.
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.getChildAt(1).performClick();
        assertTrue(click(Screens.showing(app, "拍照"), "拍照"));
        // The camera permission is asked for with request code 1; the grant is set on the
        // application and the result is handed back by hand, because Robolectric shows no
        // permission dialog.
        assertEquals(1, shadowOf(upload).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        upload.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The fragment is fetched only to learn the file paths it gave the camera and the cropper.
        PartnerUploadFragment fragment = (PartnerUploadFragment) ((PartnerUploadActivity) upload).getSupportFragmentManager()
                .findFragmentById(R.id.partner_upload_container);
        Intent camera = Screens.startedForResult(upload, MediaStore.ACTION_IMAGE_CAPTURE);
        assertNotNull(camera);
        // A black 40×30 JPEG is written where the camera would have stored its photo before the
        // result is sent, so the file exists when the app goes on.
        writeImage(new File(fragment.getImagePath()));
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
        // then Android's cropper
        Intent crop = Screens.startedForResult(upload, "com.android.camera.action.CROP");
        assertNotNull(crop);
        // The cropper's output goes to the fragment's temp path, a different file from the camera
        // photo.
        writeImage(new File(fragment.getTempImagePath()));
        shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, null);

        // After the upload the grid has three cells, and the stored array has two URLs with the
        // new one at index 1.
        assertTrue(app.waitFor(() -> grid.getAdapter().getItemCount() == 3, 10000));
        assertEquals(2, photos("20002").size());
        assertTrue(photos("20002").getString(1).contains("picture/view?token="));

        // Deleting cell 0 leaves one stored URL of the same uploaded form.
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        Screens.confirm(app, "确定删除这张图片？");
        assertTrue(app.waitFor(() -> grid.getAdapter().getItemCount() == 2, 10000));
        assertEquals(1, photos("20002").size());
        assertTrue(photos("20002").getString(0).contains("picture/view?token="));
    }

    @Test
    public void aPhotoGoneMeanwhileIsNotDeleted() {
        Activity upload = openUpload();
        RecyclerView grid = upload.findViewById(R.id.rv_pic);
        // The stored photos are cleared without the screen knowing, so the grid still shows both
        // cells while the backend has nothing to delete.
        photos("20002").clear();
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        Screens.confirm(app, "确定删除这张图片？");
        assertTrue(app.waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A failed delete leaves the grid as it was.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private static void writeImage(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }
}
