/*
 * Walks the live-training features as a signed-in seller: the live tab's rooms and courses,
 * creating and hosting a room, joining another seller's room, room image materials, course
 * comments, videos and exams, and store-guide uploads. Each test signs in on a fresh AppDriver and
 * serves an OSS host through OutsideHosts, so uploads land in oss.objects while other requests
 * change backend tables, which the tests read back with last and rows. System screens the app
 * starts for a result, namely the album, the cropper and the camera, are answered by hand.
 * startedForResult finds the request, writeImage puts a picture where the app looks, and
 * receiveResult delivers the answer. Most checks poll through waitFor-based helpers, because
 * answers arrive after the tap returns.
 */
package tech.belrovik.shuangkuai.zjyx.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;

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

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import stub.outside.OssStandIn;
import stub.outside.OutsideHosts;
import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.live.livecourse.LiveCourseActivity;
import tech.belrovik.shuangkuai.zjyx.module.live.livecourse.LiveVideoActivity;
import tech.belrovik.shuangkuai.zjyx.module.live.livecreate.LiveCreateActivity;
import tech.belrovik.shuangkuai.zjyx.module.live.liveexam.LiveExamActivity;
import tech.belrovik.shuangkuai.zjyx.module.live.liveexam.liveexamresult.LiveExamResultActivity;
import tech.belrovik.shuangkuai.zjyx.module.live.liveguide.LiveGuideActivity;
import tech.belrovik.shuangkuai.zjyx.module.live.liveguidedetail.LiveGuideDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload.LiveGuideUploadActivity;
import tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload.LiveGuideUploadFragment;
import tech.belrovik.shuangkuai.zjyx.module.live.liveroom.LiveRoomActivity;
import tech.belrovik.shuangkuai.zjyx.module.live.livetrain.LiveRoomImageActivity;
import tech.belrovik.shuangkuai.zjyx.module.live.livetrain.LiveTrainActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;

/**
 * Live training, courses, exams and store guides, from the main screen's live tab and the toolbox
 * tiles, against the backend stand-in (LiveRoutes) and the OSS stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LiveTest {

    private AppDriver app;
    private OutsideHosts hosts;
    private OssStandIn oss;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        // Signs in before any screen opens, so every screen runs as this seller.
        app.signIn("13800000001", "sales2024");
        oss = new OssStandIn();
        // Starts the OSS host that takes every upload; its objects map is what objectEndingWith
        // searches.
        hosts = new OutsideHosts().host(OssStandIn.HOST, oss).start();
        AppDriver.linkAppFolder();
    }

    @After
    public void stop() {
        // The OSS host stops before the driver.
        hosts.stop();
        app.stop();
    }

    // ---- the jobs ----

    @Test
    public void liveTabShowsRoomsAndCourses() {
        Activity main = openLiveTab();
        assertTrue(shows(main, "5G套餐卖点讲解"));
        assertTrue(shows(main, "讲师:李小红"));
        assertTrue(shows(main, "120人学习"));
        assertTrue(shows(main, "已结束"));
        ((ViewPager) main.findViewById(R.id.vp_live)).setCurrentItem(1);
        // Page 1 of the live pager is the course list.
        assertTrue(shows(main, "宽带融合办理"));
        assertTrue(shows(main, "12次学习"));
    }

    @Test
    public void toolboxTileOpensTheLiveHub() {
        Activity live = openTile("直播培训");
        assertTrue(live instanceof LiveActivity);
        assertTrue(shows(live, "新机到店话术"));
        assertTrue(shows(live, "在线学习"));
    }

    @Test
    public void myRoomsAsSeller() {
        Activity main = openLiveTab();
        // The avatar button opens the rooms of the signed-in seller.
        main.findViewById(R.id.btn_avatar).performClick();
        Activity rooms = app.next(3000);
        assertTrue(rooms instanceof LiveRoomActivity);
        assertTrue(shows(rooms, "王小明的直播间"));
        assertTrue(shows(rooms, "简介：门店销售"));
        assertTrue(shows(rooms, "5G套餐卖点讲解"));
        assertNull("only this seller's rooms", find(rooms, "新机到店话术"));
        // The create button is visible to the seller.
        assertEquals(View.VISIBLE, rooms.findViewById(R.id.live_room_create).getVisibility());
    }

    @Test
    public void createRoomWithCoverTopicAndEndTime() throws Exception {
        Activity main = openLiveTab();
        main.findViewById(R.id.btn_avatar).performClick();
        Activity rooms = app.next(3000);
        rooms.findViewById(R.id.live_room_create).performClick();
        Activity create = app.next(3000);
        assertTrue(create instanceof LiveCreateActivity);

        // cover from the album, cropped, then put into OSS
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The storage permission is granted first, so tapping the cover can go on to the album.
        create.findViewById(R.id.live_create_cover).performClick();
        assertTrue(click(dialog(), "从相册选择"));
        pickFromAlbum(create);
        // The cropper's answer is preceded by writing the cropped file at the path in PHOTO_DIR,
        // and that file is what gets uploaded.
        crop(create, new File(FilesPath.PHOTO_DIR, "crop_live_create_image.jpg"));
        // The uploaded key ends in _roomImage.jpg.
        assertTrue(app.waitFor(() -> objectEndingWith("_roomImage.jpg") != null, 8000));
        assertTrue("the upload's loading closes", app.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 3000));

        // an empty topic is refused
        int before = app.backend.table("liveRooms").size();
        // Submitting with no topic is refused on the screen.
        create.findViewById(R.id.live_create_submit).performClick();
        app.idle();
        assertEquals("请输入主题名称", ShadowToast.getTextOfLatestToast());
        // No room row is added by the refused submit.
        assertEquals(before, app.backend.table("liveRooms").size());

        ((EditText) create.findViewById(R.id.live_create_title)).setText("新品5G手机讲解");
        create.findViewById(R.id.live_create_end_time).performClick();
        Dialog picker = dialog();
        // Calendar months are zero-based like DatePicker's, so the values pass straight to
        // updateDate.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) picker.findViewById(R.id.timePicker)).setHour(18);
        ((TimePicker) picker.findViewById(R.id.timePicker)).setMinute(30);
        ((MaterialDialog) picker).getActionButton(DialogAction.POSITIVE).performClick();
        String endTime = ((TextView) create.findViewById(R.id.live_create_end_time)).getText().toString();
        // The shown end time carries the chosen 18:30 with zero seconds.
        assertTrue(endTime, endTime.endsWith(" 18:30:00"));

        create.findViewById(R.id.live_create_submit).performClick();
        // A successful submit opens the new room.
        Activity room = app.next(5000);
        assertTrue(room instanceof LiveTrainActivity);
        // The newest liveRooms row is the room just created.
        JSONObject created = last("liveRooms");
        assertEquals("新品5G手机讲解", created.getString("title"));
        // The stored expireTime equals the text shown on the form.
        assertEquals(endTime, created.getString("expireTime"));
        assertEquals("10001", created.getString("salesId"));
        // The stored image address ends with the uploaded OSS key.
        assertTrue(created.getString("roomImage").endsWith(objectEndingWith("_roomImage.jpg")));
        assertTrue(create.isFinishing());
        assertTrue(shows(room, "新品5G手机讲解"));
    }

    @Test
    public void hostSendsTextAndVoiceThenEndsTheRoom() throws Exception {
        Activity room = openRoom("5G套餐卖点讲解");
        assertTrue(shows(room, "大家好，今天讲5G畅享套餐"));
        assertTrue(shows(room, "直播中..."));

        EditText input = room.findViewById(R.id.fragment_live_train_input);
        input.setText("今天的重点是流量");
        // Only a key-up of Enter is dispatched, and that alone sends the text.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(shows(room, "今天的重点是流量"));
        assertEquals("text", last("liveContents").getString("type"));
        assertTrue("no loading left open", app.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 3000));

        // voice: hold to record, release after more than a second to send
        room.findViewById(R.id.fragment_live_train_voice_toggle).performClick();
        // In voice mode the same input view takes the press that starts recording.
        input.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // Writes the recording file the app reads from FILE_DIR; its bytes begin with the AMR file
        // header.
        File record = new File(FilesPath.FILE_DIR + "record.amr");
        record.getParentFile().mkdirs();
        Files.write(record.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        // Holds for just over a second, since a shorter press is not sent.
        Thread.sleep(1100);
        input.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        // The voice message is stored only after its upload, hence the longer wait.
        assertTrue(app.waitFor(() -> "voice".equals(last("liveContents").getString("type")), 8000));
        String key = objectEndingWith("_record.amr");
        assertNotNull(key);
        // The stored content is the CDN address followed by the uploaded key.
        assertEquals("https://repository1.cdn.example/" + key, last("liveContents").getString("content"));
        assertTrue(last("liveContents").getIntValue("timeLength") >= 1);
        // A local copy named by the key stays in FILE_DIR.
        assertTrue("kept to play back", new File(FilesPath.FILE_DIR + key).exists());

        // The record status control ends the room: the first liveRooms row gets status 2 and the
        // input is disabled.
        room.findViewById(R.id.fragment_live_train_record_status).performClick();
        assertTrue(shows(room, "已结束直播"));
        assertEquals(2, app.backend.table("liveRooms").getJSONObject(0).getIntValue("status"));
        assertFalse(input.isEnabled());
    }

    @Test
    public void viewerTalksInTheBarrageAndRewardsTheHostUnpaid() {
        // This room belongs to another seller, so the signed-in user is a viewer.
        Activity room = openRoom("新机到店话术");
        assertTrue(shows(room, "新机到店先看外观"));
        // A viewer has no voice toggle.
        assertEquals(View.GONE, room.findViewById(R.id.fragment_live_train_voice_toggle).getVisibility());

        room.findViewById(R.id.fragment_live_train_barrage).performClick();
        Dialog barrage = dialog();
        assertTrue(shows(barrage, "讨论(1)"));
        ((EditText) barrage.findViewById(R.id.layout_barrage_dialog_input)).setText("什么时候到货？");
        // The sent text is stored as the newest liveContents row and shows in the room.
        barrage.findViewById(R.id.layout_barrage_dialog_send).performClick();
        assertTrue(app.waitFor(() -> "什么时候到货？".equals(last("liveContents").getString("content")), 5000));
        assertTrue(shows(room, "什么时候到货？"));
        // Closes the barrage so the reward dialogs become the latest dialogs.
        barrage.dismiss();

        // no amount chosen: refused on the screen
        room.findViewById(R.id.fragment_live_train_reward).performClick();
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        app.idle();
        // Confirming with no amount chosen is refused before any order is made.
        assertEquals("打赏至少要1元", ShadowToast.getTextOfLatestToast());

        room.findViewById(R.id.fragment_live_train_reward).performClick();
        Dialog panel = dialog();
        // Picks the 5 option of the reward panel.
        panel.findViewById(R.id.layout_panel_reward_5).performClick();
        ((MaterialDialog) panel).getActionButton(DialogAction.POSITIVE).performClick();
        // Choosing Alipay starts the payment, which ends in 已取消支付 here.
        assertTrue(click(dialog(), "支付宝"));
        assertTrue(app.waitFor(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The reward row is written before payment and stays unpaid; its salesId is the room's
        // host, 10002.
        JSONObject reward = last("liveRewards");
        assertEquals(5.0, reward.getDoubleValue("money"), 0);
        assertEquals("10002", reward.getString("salesId"));
        assertEquals("alipay", reward.getString("channel"));
        assertFalse(reward.getBooleanValue("paid"));
        // An unpaid reward posts no message to the room.
        assertFalse("an unpaid reward is not announced", last("liveContents").getString("content").contains("reward"));
    }

    @Test
    public void hostAddsAndRemovesImageMaterials() throws Exception {
        Activity room = openRoom("5G套餐卖点讲解");
        // The materials screen opens from the room.
        room.findViewById(R.id.fragment_live_train_resouce_list).performClick();
        Activity materials = app.next(3000);
        assertTrue(materials instanceof LiveRoomImageActivity);
        RecyclerView grid = materials.findViewById(R.id.room_image_list);
        // The room starts with two image materials.
        assertTrue(app.waitFor(() -> grid.getAdapter().getItemCount() == 2, 5000));

        materials.findViewById(R.id.room_image_upload).performClick();
        assertTrue(click(dialog(), "从相册选择"));
        pickFromAlbum(materials);
        crop(materials, new File(FilesPath.PHOTO_DIR, "live_room_crop_image.jpg"));
        // The upload adds a third material, an image message and a liveMaterials row whose
        // fileName is the OSS key.
        assertTrue(app.waitFor(() -> grid.getAdapter().getItemCount() == 3, 8000));
        String key = objectEndingWith("_resources_image.jpg");
        assertNotNull(key);
        assertEquals("image", last("liveContents").getString("type"));
        assertEquals(key, last("liveMaterials").getString("fileName"));

        // Lets the grid attach its rows before the first one's delete is tapped.
        app.idle();
        grid.getChildAt(0).findViewById(R.id.room_image_delete).performClick();
        assertTrue(app.waitFor(() -> grid.getAdapter().getItemCount() == 2, 5000));
        // Room 1 keeps two material rows after the delete.
        assertEquals(2, rows("liveMaterials", "roomId", 1).size());

        // back to the room, which shows the materials above the chat
        materials.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Robolectric does not hand a finished screen's result back by itself, so the result the
        // back key set is passed to the room by hand.
        shadowOf(room).receiveResult(materials.getIntent(), shadowOf(materials).getResultCode(), shadowOf(materials).getResultIntent());
        View banner = room.findViewById(R.id.fragment_live_train_pager);
        // The banner above the chat gets a height once the room has materials to show.
        assertTrue(app.waitFor(() -> banner.getLayoutParams().height > 0, 5000));
    }

    @Test
    public void readACourseCommentOnItAndOpenItsPaper() {
        Activity course = openCourse("5G套餐卖点");
        assertTrue(shows(course, "评论 1"));
        assertTrue(shows(course, "收藏 5"));
        // Opening the course adds a study, leaving studyNum at 13 in the first examCourses row.
        assertEquals(13, app.backend.table("examCourses").getJSONObject(0).getIntValue("studyNum"));

        course.findViewById(R.id.btn_view_comments).performClick();
        // the comment sheet opens once the comments are in (the loading dialog shows before)
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_comment_inner) != null, 5000));
        Dialog comments = dialog();
        assertTrue(shows(comments, "讲得很清楚"));
        EditText text = comments.findViewById(R.id.et_comment_inner);
        // An empty comment is refused with a toast.
        comments.findViewById(R.id.btn_send_comment_inner).performClick();
        app.idle();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        text.setText("学到了");
        comments.findViewById(R.id.btn_send_comment_inner).performClick();
        // A sent comment shows in the sheet, and the course count goes from 1 to 2.
        assertTrue(shows(comments, "学到了"));
        assertTrue(shows(course, "评论 2"));
        assertEquals("学到了", last("examComments").getString("content"));
        comments.dismiss();

        // This button opens the exam for the course's paper, id 1.
        course.findViewById(R.id.btn_send_comment).performClick();
        Activity exam = app.next(5000);
        assertTrue(exam instanceof LiveExamActivity);
        assertEquals(1, exam.getIntent().getIntExtra("paperId", -1));
    }

    @Test
    public void watchACourseVideo() {
        Activity course = openCourse("5G套餐卖点");
        assertTrue(shows(course, "评论 1"));
        ViewGroup banner = course.findViewById(R.id.vp_course_overview);
        // The course banner's first view with a click listener stands for the video.
        View first = firstClickable(banner);
        assertNotNull(first);
        first.performClick();
        Activity video = app.next(3000);
        assertTrue(video instanceof LiveVideoActivity);
        // The video address reaches the screen in the intent and is loaded into its WebView.
        assertEquals("https://repository1.cdn.example/course/1.mp4", video.getIntent().getStringExtra("url"));
        assertEquals("https://repository1.cdn.example/course/1.mp4",
                shadowOf((android.webkit.WebView) video.findViewById(R.id.wv_live_video)).getLastLoadedUrl());
        // any other screen that opens, as from a notification, closes the video
        app.start(MainActivity.class);
        // Starting another screen finishes the video screen.
        assertTrue(video.isFinishing());
    }

    @Test
    public void takeAnExamSubmitItAndSeeTheResult() {
        Activity exam = openExam();
        assertTrue(shows(exam, "共3题，考试时长10分钟，总分100分"));
        // Each choose taps an option on the current page, and the next button moves to the
        // following question.
        choose(exam, "B、128元");
        exam.findViewById(R.id.exam_next_btn).performClick();
        // Question 2 takes two options.
        choose(exam, "A、宽带");
        choose(exam, "B、固话");
        exam.findViewById(R.id.exam_next_btn).performClick();
        choose(exam, "B、10G");

        // With every question answered, submitting asks only to confirm.
        exam.findViewById(R.id.exam_submit).performClick();
        MaterialDialog confirm = (MaterialDialog) dialog();
        assertEquals("答题已完成，确认交卷？", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        Activity result = app.next(5000);
        assertTrue(result instanceof LiveExamResultActivity);
        // 70 fits question values of 40, 30 and 30: the early submit scores 40 for question 1
        // alone, and question 3 is wrong here, with its detail showing A against the chosen B.
        assertTrue(shows(result, "70分"));
        assertTrue(shows(result, "王小明"));
        assertTrue(shows(result, "5G套餐知识测验"));
        assertEquals(70, last("examRecords").getIntValue("examScore"));

        RecyclerView grid = result.findViewById(R.id.list);
        // The third cell of the result grid is question 3.
        grid.getChildAt(2).performClick();
        Dialog detail = dialog();
        assertTrue(shows(detail, "正确答案: A"));
        assertTrue(shows(detail, "解析: 含30G流量"));
    }

    @Test
    public void storeGuideTemplatesFeedbackAndUploadWithLocation() throws Exception {
        Activity guide = openTile("门店督导");
        assertTrue(guide instanceof LiveGuideActivity);
        // The guide list reports how many people have uploaded.
        assertTrue(shows(guide, "已有1人上传督导信息"));
        assertTrue(click(guide, "门店陈列检查"));
        Activity detail = app.next(3000);
        assertTrue(detail instanceof LiveGuideDetailActivity);
        assertTrue(shows(detail, "陈列已整改"));

        // Feedback for this template is uploaded from its detail screen.
        detail.findViewById(R.id.tv_live_guide_upload_feedback).performClick();
        Activity upload = app.next(3000);
        assertTrue(upload instanceof LiveGuideUploadActivity);
        // The fragment supplies the photo and crop paths and takes the location callback.
        LiveGuideUploadFragment fragment = (LiveGuideUploadFragment) ((LiveGuideUploadActivity) upload)
                .getSupportFragmentManager().findFragmentById(R.id.frame_live_guide);
        RecyclerView slots = upload.findViewById(R.id.rcv_live_guide_upload);
        // One slot per template image, two here.
        assertTrue(app.waitFor(() -> slots.getChildCount() == 2, 3000));

        for (int slot = 0; slot < 2; slot++) {
            // Tapping a slot starts the camera for a result.
            slots.getChildAt(slot).findViewById(R.id.video_guide_upload).performClick();
            Intent camera = startedForResult(upload, MediaStore.ACTION_IMAGE_CAPTURE);
            assertNotNull(camera);
            // The photo is written at the fragment's path before RESULT_OK with no data is
            // delivered, because the app reads that file.
            writeImage(new File(fragment.getPhotoPath()));
            shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
            crop(upload, new File(fragment.getCropPath()));
            // Copies into effectively final locals, since the lambda below cannot capture the
            // changing loop variable.
            int uploaded = slot + 1;
            int row = slot;
            // the stand-in stores the photo before it answers: wait for the answer to show the photo in its slot
            assertTrue(app.waitFor(() -> oss.objects.size() == uploaded
                    && slots.getChildAt(row).findViewById(R.id.img_guide_upload).getVisibility() == View.VISIBLE, 8000));
        }
        // Feeds the fragment a location directly: an empty provider name, error code 0 and an
        // address, which the saved feedback then carries.
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(0);
        location.setAddress("广东省深圳市南山区科技园");
        fragment.onLocationChanged(location);
        ((EditText) upload.findViewById(R.id.et_live_guide_upload_desc)).setText("海报已换新");

        // Saving sends the template id, location, description and both uploaded photos.
        assertTrue(click(upload, "保存"));
        assertTrue(app.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JSONObject feedback = last("guideFeedbacks");
        assertEquals(1, feedback.getIntValue("templateId"));
        assertEquals("广东省深圳市南山区科技园", feedback.getString("location"));
        assertEquals("海报已换新", feedback.getString("descr"));
        // Two materials, one per slot, each named by an OSS key ending in _guide.jpg.
        assertEquals(2, feedback.getJSONArray("materials").size());
        assertTrue(feedback.getJSONArray("materials").getString(0).endsWith("_guide.jpg"));
        assertTrue(upload.isFinishing());
    }

    // ---- rules and refusals the jobs rest on ----

    @Test
    public void guideUploadNeedsAPhotoForEveryTemplateImage() {
        Activity guide = openTile("门店督导");
        assertTrue(shows(guide, "门店陈列检查"));
        // Opens the upload form from the guide list with no photo taken.
        assertTrue(click(guide, "上传督导信息"));
        Activity upload = app.next(3000);
        assertTrue(upload instanceof LiveGuideUploadActivity);
        int before = app.backend.table("guideFeedbacks").size();
        assertTrue(click(upload, "保存"));
        app.idle();
        // Saving without photos is refused and nothing is stored.
        assertEquals("请填写完整资料", ShadowToast.getTextOfLatestToast());
        assertEquals(before, app.backend.table("guideFeedbacks").size());
        assertFalse(upload.isFinishing());
    }

    @Test
    public void submittingEarlyMarksUnansweredQuestionsWrong() {
        Activity exam = openExam();
        assertTrue(shows(exam, "共3题，考试时长10分钟，总分100分"));
        choose(exam, "B、128元");
        exam.findViewById(R.id.exam_submit).performClick();
        MaterialDialog unanswered = (MaterialDialog) dialog();
        // The dialog lists the unanswered question numbers.
        assertEquals("您还有如下题目未回答:2、3", unanswered.getContentView().getText().toString());
        // The positive button jumps to the first unanswered question, page index 1.
        unanswered.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, ((ViewPager) exam.findViewById(R.id.viewpager)).getCurrentItem());

        exam.findViewById(R.id.exam_submit).performClick();
        ((MaterialDialog) dialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // The negative button submits anyway.
        Activity result = app.next(5000);
        assertTrue(result instanceof LiveExamResultActivity);
        // Only question 1 is right: 40 points.
        assertTrue(shows(result, "40分"));
    }

    @Test
    public void aMultipleChoiceAnswerMustMatchAllStandardAnswers() {
        Activity exam = openExam();
        assertTrue(shows(exam, "共3题，考试时长10分钟，总分100分"));
        choose(exam, "B、128元");
        exam.findViewById(R.id.exam_next_btn).performClick();
        choose(exam, "A、宽带");
        choose(exam, "B、固话");
        choose(exam, "B、固话");   // a second tap takes a multiple-choice option back
        exam.findViewById(R.id.exam_next_btn).performClick();
        choose(exam, "B、10G");
        choose(exam, "A、30G");    // a single-choice option replaces the one before
        exam.findViewById(R.id.exam_submit).performClick();
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(app.next(5000) instanceof LiveExamResultActivity);
        // Question 2 left with one of two answers counts wrong and question 3 changed to A counts
        // right: 40 + 30 = 70.
        assertEquals(70, last("examRecords").getIntValue("examScore"));
    }

    @Test
    public void aCourseWithoutPapersHasNoExam() {
        // This course has no paper.
        Activity course = openCourse("宽带融合办理");
        assertTrue(shows(course, "评论 0"));
        course.findViewById(R.id.btn_send_comment).performClick();
        // Asking for its exam only brings a toast.
        assertTrue(app.waitFor(() -> "该课程暂无考卷".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void viewersNeitherEditMaterialsNorEndTheRoom() {
        Activity room = openRoom("新机到店话术");
        // A viewer has no control to end the room.
        assertEquals(View.GONE, room.findViewById(R.id.fragment_live_train_record_status).getVisibility());
        room.findViewById(R.id.fragment_live_train_resouce_list).performClick();
        Activity materials = app.next(3000);
        assertTrue(materials instanceof LiveRoomImageActivity);
        // A viewer cannot upload, and this room has no materials.
        assertEquals(View.GONE, materials.findViewById(R.id.room_image_upload).getVisibility());
        assertTrue(shows(materials, "暂未有图片素材"));
    }

    @Test
    public void anEndedRoomTakesNoMoreMessages() {
        // This room has already ended.
        Activity room = openRoom("宽带融合业务培训");
        assertTrue(shows(room, "已结束直播"));
        room.findViewById(R.id.fragment_live_train_barrage).performClick();
        Dialog barrage = dialog();
        ((EditText) barrage.findViewById(R.id.layout_barrage_dialog_input)).setText("还能提问吗");
        int before = app.backend.table("liveContents").size();
        barrage.findViewById(R.id.layout_barrage_dialog_send).performClick();
        app.idle();
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
        // The refused message adds no liveContents row.
        assertEquals(before, app.backend.table("liveContents").size());
    }

    // ---- helpers ----

    private Activity openLiveTab() {
        // Starts the main screen and switches to its live tab, idling so the tab's content loads.
        Activity main = app.start(MainActivity.class);
        main.findViewById(R.id.rb_main_live).performClick();
        app.idle();
        return main;
    }

    /** Taps a room of the live tab's list and returns the room screen. */
    private Activity openRoom(String title) {
        Activity main = openLiveTab();
        // Waits for the title so the list has loaded before the tap.
        assertTrue(shows(main, title));
        assertTrue(click(main, title));
        Activity room = app.next(3000);
        assertTrue(room instanceof LiveTrainActivity);
        return room;
    }

    /** Taps a course of the live tab's study page and returns the course screen. */
    private Activity openCourse(String name) {
        Activity main = openLiveTab();
        ((ViewPager) main.findViewById(R.id.vp_live)).setCurrentItem(1);
        // Waits for the course name on the study page before tapping it.
        assertTrue(shows(main, name));
        assertTrue(click(main, name));
        Activity course = app.next(3000);
        assertTrue(course instanceof LiveCourseActivity);
        return course;
    }

    /**
     * Opens the exam of the 5G course's paper from its course screen, after its comment count
     * shows it has loaded.
     */
    private Activity openExam() {
        Activity course = openCourse("5G套餐卖点");
        assertTrue(shows(course, "评论 1"));
        course.findViewById(R.id.btn_send_comment).performClick();
        Activity exam = app.next(5000);
        assertTrue(exam instanceof LiveExamActivity);
        return exam;
    }

    /** Opens the main screen's toolbox tab and taps the tile with the given title. */
    private Activity openTile(String title) {
        Activity main = app.start(MainActivity.class);
        main.findViewById(R.id.rb_main_toolbox).performClick();
        app.idle();
        // The tile may sit on any page of any shown pager, so each pager is paged through until
        // the title turns up, and pagers without an adapter are skipped.
        View tile = null;
        for (ViewPager pager : pagers(main.getWindow().getDecorView(), new ArrayList<>())) {
            for (int page = 0; tile == null && pager.getAdapter() != null && page < pager.getAdapter().getCount(); page++) {
                // No smooth scroll, so the page is in place once the driver idles.
                pager.setCurrentItem(page, false);
                app.idle();
                tile = find(main.getWindow().getDecorView(), title);
            }
        }
        // A title found on no page fails the test here.
        assertNotNull("tile " + title, tile);
        assertTrue(click(tile));
        return app.next(3000);
    }

    /**
     * Collects every shown ViewPager under the view, depth first, into found and returns that
     * list.
     */
    private static List<ViewPager> pagers(View view, List<ViewPager> found) {
        if (view instanceof ViewPager && view.isShown()) {
            found.add((ViewPager) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pagers(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Taps an option of the exam's current question page. */
    private void choose(Activity exam, String option) {
        ViewPager pager = exam.findViewById(R.id.viewpager);
        // Idles first so the current page's views are attached.
        app.idle();
        View page = null;
        // A ViewPager keeps neighbouring pages as children too, so every child is searched, and
        // when several hold the option the last in child order is used.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (find(child, option) != null) {
                page = child;
            }
        }
        assertNotNull(option, page);
        assertTrue(click(find(page, option)));
        app.idle();
    }

    /** The album answers the request with a picture file. */
    private void pickFromAlbum(Activity activity) throws Exception {
        Intent pick = startedForResult(activity, Intent.ACTION_PICK);
        assertNotNull("album opened", pick);
        // The picture goes into the cache folder and is returned as a file URI.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        writeImage(picture);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.idle();
    }

    /** Android's cropper writes its output and answers. */
    private void crop(Activity activity, File output) throws Exception {
        // Matches the crop request by its action string.
        Intent crop = startedForResult(activity, "com.android.camera.action.CROP");
        assertNotNull("cropper opened", crop);
        // Writes the output first and answers with no data, because the app reads the output file.
        writeImage(output);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        app.idle();
    }

    /**
     * Takes started-for-result intents off the activity's queue until one has the action; those
     * before it are dropped, and null means none matched.
     */
    private static Intent startedForResult(Activity activity, String action) {
        for (ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult(); started != null;
             started = shadowOf(activity).getNextStartedActivityForResult()) {
            if (action.equals(started.intent.getAction())) {
                return started.intent;
            }
        }
        return null;
    }

    /**
     * Writes a blank 40 by 30 RGB JPEG, creating the parent folders.
     */
    private static void writeImage(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /**
     * A touch at (10, 10) whose down time and event time are both now.
     */
    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }

    /**
     * Returns the first OSS key with the suffix in the map's iteration order, or null.
     */
    private String objectEndingWith(String suffix) {
        for (String key : oss.objects.keySet()) {
            if (key.endsWith(suffix)) {
                return key;
            }
        }
        return null;
    }

    /**
     * Returns the table's last row, or an empty object for an empty table, so getters inside
     * waitFor conditions give null or 0 instead of throwing.
     */
    private JSONObject last(String table) {
        JSONArray rows = app.backend.table(table);
        return rows.isEmpty() ? new JSONObject() : rows.getJSONObject(rows.size() - 1);
    }

    /**
     * Returns the rows whose integer field equals value; fastjson's getIntValue reads a missing
     * field as 0.
     */
    private List<JSONObject> rows(String table, String key, int value) {
        List<JSONObject> found = new ArrayList<>();
        for (Object row : app.backend.table(table)) {
            if (((JSONObject) row).getIntValue(key) == value) {
                found.add((JSONObject) row);
            }
        }
        return found;
    }

    /**
     * Waits up to 5 s for a dialog to be showing and returns the latest one.
     */
    private Dialog dialog() {
        assertTrue("a dialog", app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        return ShadowDialog.getLatestDialog();
    }

    private boolean shows(Activity activity, String text) {
        // Polls up to 5 s for a view with the text, and on failure hands the screen to
        // AppDriver.print before returning false.
        boolean shown = app.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null, 5000);
        if (!shown) {
            AppDriver.print(activity);
        }
        return shown;
    }

    private boolean shows(Dialog dialog, String text) {
        // Like the activity version, but with no print on failure.
        return app.waitFor(() -> find(dialog.getWindow().getDecorView(), text) != null, 5000);
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The first shown text view with this text. */
    private static View find(View view, String text) {
        return AppDriver.find(view, text);
    }

    /**
     * Returns the first view with a click listener in depth-first order, the parent before its
     * children, or null.
     */
    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean click(Activity activity, String text) {
        return click(find(activity, text));
    }

    private boolean click(Dialog dialog, String text) {
        return click(find(dialog.getWindow().getDecorView(), text));
    }

    /** Clicks the view or its nearest parent that takes clicks. */
    private boolean click(View view) {
        // Climbs from the view toward the root until a view with a click listener is found.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            // Nothing on the way up takes clicks.
            return false;
        }
        view.performClick();
        // Idles so the click's effects have run before the caller checks them.
        app.idle();
        return true;
    }
}
