/*
 * Drives the task-management screens end to end under Robolectric, starting each test with a new
 * AppDriver. Every test opens the 任务管理 tile and moves through batch, task, partner and progress
 * screens by their visible text. It then checks both what the screens show and what the backend
 * tables hold. The helpers chain openTasks, then page or openMyBatch, then openMyTask, and each
 * one waits up to ten seconds for the next screen and its rows before returning, so a test starts
 * from a loaded screen. The status numbers checked below are the values the rows hold after each
 * action: 0 before, 1 after finishing, 2 after taking or handing over.
 */
package tech.belrovik.shuangkuai.zjyx.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.view.View;
import android.widget.EditText;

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
import tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail.TaskAccurateDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskadd.TaskAddActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskadd.TaskAddFragment;
import tech.belrovik.shuangkuai.zjyx.module.task.taskbatchdata.TaskBatchDataActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskdetail.TaskDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskminedata.TaskMineDataActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskpartner.TaskPartnerActivity;

/** The task screens from the toolbox's 任务管理 tile, against the backend stand-in. */
// A tall screen, so that the toolbox tab gives its tile pages room beside its other rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    /**
     * Gives access to the running app, its backend tables and the waits; it is created anew before
     * each test and stopped after it.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        // Runs after every test whether it passed or failed, because @After is always run.
        app.stop();
    }

    private TaskActivity openTasks() {
        // Screens.openTile taps the toolbox tile with this title and returns the screen it
        // started.
        Activity tasks = Screens.openTile(app, "任务管理");
        // Fails at once if the tile opened anything but TaskActivity, so the cast below and the
        // later uses of mFragments hold.
        assertTrue(tasks instanceof TaskActivity);
        return (TaskActivity) tasks;
    }

    /** The view of one tab's page: 0 batches, 1 my batches, 2 the tasks partners joined. */
    private View page(TaskActivity tasks, int tab) {
        // The array maps the tab index to its header view, so tab must be 0 to 2; for example,
        // page(tasks, 1) clicks R.id.tv_mine and returns the view of mFragments.get(1).
        tasks.findViewById(new int[]{R.id.tv_batch, R.id.tv_mine, R.id.tv_join}[tab]).performClick();
        // Idling lets the clicked tab show its fragment before the view at the same index is read.
        app.idle();
        return tasks.mFragments.get(tab).getView();
    }

    private JSONObject row(String table, String key, Object value) {
        // Returns the row of the table whose key field equals value; the tests compare it with
        // null where no row should exist.
        return app.backend.find(table, key, value);
    }

    /** My batch 十二月老客户回访 with its tasks, opened from the 我的任务 tab. */
    private Activity openMyBatch(TaskActivity tasks) {
        View mine = page(tasks, 1);
        // The click sits inside waitFor because the list loads asynchronously, so it is retried
        // until the row exists and has been clicked.
        assertTrue(app.waitFor(() -> click(mine, "十二月老客户回访"), 10000));
        // Waits up to ten seconds for the screen the click starts.
        Activity batch = app.next(10000);
        assertTrue(batch instanceof TaskMineDataActivity);
        // Waits for the task row so that openMyTask can click it without a wait of its own.
        assertTrue(app.waitFor(() -> shows(batch, "回访李女士"), 10000));
        return batch;
    }

    /** My unfinished task 回访李女士 (one progress entry of one required), opened from my batch. */
    private Activity openMyTask() {
        Activity batch = openMyBatch(openTasks());
        click(batch, "回访李女士");
        Activity detail = app.next(10000);
        assertTrue(detail instanceof TaskAccurateDetailActivity);
        // 客户满意 is the text of the task's one existing progress entry, so seeing it means the
        // progress list has loaded.
        assertTrue(app.waitFor(() -> shows(detail, "客户满意"), 10000));
        return detail;
    }

    @Test
    public void browseBatchesByCatalogAndTheTasksOfABatch() {
        TaskActivity tasks = openTasks();
        View batches = page(tasks, 0);
        // Both batches must show before filtering, so that a later absence comes from the filter
        // alone.
        assertTrue(app.waitFor(() -> shows(batches, "十二月老客户回访") && shows(batches, "宽带续约季"), 10000));

        assertTrue(Screens.choose(app, tasks, "筛选", "宽带营销"));
        // Waits for the dropped batch to disappear rather than for the kept one, which was already
        // shown and would pass at once.
        assertTrue(app.waitFor(() -> !shows(batches, "十二月老客户回访"), 10000));
        assertTrue(shows(batches, "宽带续约季"));

        click(batches, "宽带续约季");
        Activity batch = app.next(10000);
        assertTrue(batch instanceof TaskBatchDataActivity);
        // The batch screen lists only that batch's tasks, each with its status label.
        assertTrue(app.waitFor(() -> shows(batch, "宽带续约陈先生") && shows(batch, "已接单"), 10000));
        assertFalse(shows(batch, "回访张先生"));
    }

    @Test
    public void viewATaskAndAcceptIt() {
        TaskActivity tasks = openTasks();
        View batches = page(tasks, 0);
        assertTrue(app.waitFor(() -> click(batches, "十二月老客户回访"), 10000));
        Activity batch = app.next(10000);
        assertTrue(app.waitFor(() -> shows(batch, "回访张先生") && shows(batch, "待接单"), 10000));
        // another company's task of the same batch is not offered
        assertFalse(shows(batch, "回访赵女士"));

        click(batch, "回访张先生");
        Activity detail = app.next(10000);
        assertTrue(detail instanceof TaskDetailActivity);
        assertTrue(app.waitFor(() -> shows(detail, "张先生") && shows(detail, "客户回访"), 10000));
        click(detail, "接受任务");

        // Success shows as this toast, and the detail screen finishes itself.
        assertTrue(app.waitFor(() -> "请前往我的任务进行查看".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(detail.isFinishing());
        // The master row goes to status 2, and a mission row linked to it now carries user 10001.
        assertEquals(2, row("taskMasters", "id", "m1001").getIntValue("status"));
        assertEquals("10001", row("taskMissions", "missionMasterId", "m1001").getString("userId"));
    }

    @Test
    public void aTaskTakenMeanwhileIsRefused() {
        TaskActivity tasks = openTasks();
        View batches = page(tasks, 0);
        assertTrue(app.waitFor(() -> click(batches, "十二月老客户回访"), 10000));
        Activity batch = app.next(10000);
        assertTrue(app.waitFor(() -> click(batch, "回访张先生"), 10000));
        Activity detail = app.next(10000);
        assertTrue(app.waitFor(() -> shows(detail, "接受任务"), 10000));

        // someone else takes it before the tap
        row("taskMasters", "id", "m1001").put("status", 2);
        click(detail, "接受任务");

        assertTrue(app.waitFor(() -> "该任务已被接单".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A refusal keeps the screen open and creates no mission row for the master.
        assertFalse(detail.isFinishing());
        assertEquals(null, row("taskMissions", "missionMasterId", "m1001"));
    }

    @Test
    public void myBatchesAndTheirTasksByStatusHandedToAPartner() {
        TaskActivity tasks = openTasks();
        Activity batch = openMyBatch(tasks);
        // Before filtering, the finished task shows beside the unfinished one.
        assertTrue(shows(batch, "回访王先生"));

        assertTrue(Screens.choose(app, batch, "筛选", "已完成"));
        assertTrue(app.waitFor(() -> !shows(batch, "回访李女士"), 10000));
        assertTrue(shows(batch, "回访王先生"));
        // Choosing 已完成 a second time clears the filter, so the unfinished task comes back.
        assertTrue(Screens.choose(app, batch, "筛选", "已完成"));
        assertTrue(app.waitFor(() -> shows(batch, "回访李女士"), 10000));

        // only the unfinished task can be chosen; it goes to the partner 赵兼职
        RecyclerView list = batch.findViewById(R.id.recycler_list);
        // The finished task's select box is hidden, so only the unfinished task can be chosen.
        assertEquals(View.GONE, Screens.row(list, "回访王先生").findViewById(R.id.iv_select).getVisibility());
        Screens.row(list, "回访李女士").findViewById(R.id.iv_select).performClick();
        click(batch, "派发任务");
        Activity partners = app.next(10000);
        assertTrue(partners instanceof TaskPartnerActivity);
        assertTrue(app.waitFor(() -> click(partners, "赵兼职"), 10000));
        click(partners, "确认派发");

        assertTrue(app.waitFor(() -> "派发成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Hands the partner screen's result back to the batch screen, which then reloads without
        // the handed task.
        Screens.returnResult(app, batch, partners);
        assertTrue(app.waitFor(() -> !shows(batch, "回访李女士"), 10000));
        // The handed mission goes from 0 to 2, and a new mission row for partner 20002 points at
        // the same master and records 10001 as its distributor.
        assertEquals(2, row("taskMissions", "id", "t5001").getIntValue("status"));
        JSONObject handed = row("taskMissions", "userId", "20002");
        assertEquals("m1002", handed.getString("missionMasterId"));
        assertEquals("10001", handed.getString("distributorId"));
        // the handed-over task is no longer chosen: nothing is handed over twice
        click(batch, "派发任务");
        // The selection was cleared with the handover, so the button refuses again and starts no
        // screen.
        assertEquals("请先选择需要派发的任务", ShadowToast.getTextOfLatestToast());
        assertEquals(null, app.next(300));
    }

    @Test
    public void handingOverNeedsATaskAndAPartner() {
        Activity batch = openMyBatch(openTasks());
        click(batch, "派发任务");
        assertEquals("请先选择需要派发的任务", ShadowToast.getTextOfLatestToast());
        // A 300 ms wait is enough to show that no screen starts.
        assertEquals(null, app.next(300));

        RecyclerView list = batch.findViewById(R.id.recycler_list);
        Screens.row(list, "回访李女士").findViewById(R.id.iv_select).performClick();
        click(batch, "派发任务");
        Activity partners = app.next(10000);
        assertTrue(app.waitFor(() -> shows(partners, "赵兼职"), 10000));
        click(partners, "确认派发");
        // Confirming without a partner only shows a toast, and the mission keeps status 0.
        assertEquals("请选择一个兼职人员进行派发", ShadowToast.getTextOfLatestToast());
        assertEquals(0, row("taskMissions", "id", "t5001").getIntValue("status"));
    }

    @Test
    public void tasksIJoinedByStatus() {
        TaskActivity tasks = openTasks();
        View joined = page(tasks, 2);
        // The joined tab labels each task with the partner who joined it.
        assertTrue(app.waitFor(() -> shows(joined, "宽带续约陈先生") && shows(joined, "兼职销售员：13911110001"), 10000));

        assertTrue(Screens.choose(app, tasks, "筛选", "未完成"));
        // With the 未完成 filter the only joined task drops out and the empty-list text 暂未有任务 shows.
        assertTrue(app.waitFor(() -> shows(joined, "暂未有任务"), 10000));
        assertFalse(shows(joined, "宽带续约陈先生"));

        assertTrue(Screens.choose(app, tasks, "筛选", "已完成"));
        assertTrue(app.waitFor(() -> shows(joined, "宽带续约陈先生"), 10000));
    }

    @Test
    public void myTaskWithItsProgressAddedRemovedAndFinished() throws Exception {
        Activity detail = openMyTask();
        assertTrue(shows(detail, "批次：十二月老客户回访"));

        // add progress: the form's text field and a photo taken with the camera
        click(detail, "+ 添加任务进度");
        Activity add = app.next(10000);
        assertTrue(add instanceof TaskAddActivity);
        assertTrue(app.waitFor(() -> shows(add, "现场照片"), 10000));
        RecyclerView form = add.findViewById(R.id.recyclerView);
        ((EditText) Screens.row(form, "回访结果").findViewById(R.id.edit_input)).setText("客户要求升级套餐");
        Screens.row(form, "现场照片").findViewById(R.id.text_value).performClick();
        // Tapping the photo row opens a chooser; Screens.showing returns the view that shows 拍照 so
        // it can be clicked.
        assertTrue(click(Screens.showing(app, "拍照"), "拍照"));
        // Android asks for the camera first
        assertEquals(1, shadowOf(add).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not deliver the grant itself, so the test grants the permission and
        // calls the callback.
        add.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The camera intent the screen started for a result; null would mean the camera was never
        // asked for.
        Intent camera = Screens.startedForResult(add, MediaStore.ACTION_IMAGE_CAPTURE);
        assertNotNull(camera);
        TaskAddFragment fragment = (TaskAddFragment) ((TaskAddActivity) add).getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        // The result below carries no data, so the photo exists only as the file at the path the
        // fragment chose; the test writes a real JPEG there.
        writeImage(new File(fragment.getPhotoPath()));
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        // The image view becomes visible once the fragment has read the taken photo.
        assertTrue(app.waitFor(() -> Screens.row(form, "现场照片").findViewById(R.id.image_value).getVisibility() == View.VISIBLE, 10000));
        click(add, "保存");
        assertTrue(app.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        Screens.returnResult(app, detail, add);
        assertTrue(app.waitFor(() -> shows(detail, "客户要求升级套餐") && shows(detail, "现场照片："), 10000));
        // The newest feedback's photo value must equal the imageUrl of a stored pictures row,
        // which shows the photo was uploaded and its address saved.
        JSONObject photo = row("pictures", "imageUrl", lastFeedbackValue("photo"));
        assertNotNull(photo);

        // remove the first entry
        RecyclerView progress = detail.findViewById(R.id.progress_recycler);
        // The row's rl_button deletes the entry, after the confirmation dialog is accepted.
        Screens.row(progress, "客户满意").findViewById(R.id.rl_button).performClick();
        Screens.confirm(app, "删除该任务进度？");
        assertTrue(app.waitFor(() -> !shows(detail, "客户满意"), 10000));
        assertEquals(null, row("taskFeedbacks", "id", 7001));

        // finish: the finished task's screen drops its bottom bar
        click(detail, "完成任务");
        // Once the task is finished, the bottom bar is hidden and the mission holds status 1.
        assertTrue(app.waitFor(() -> detail.findViewById(R.id.bottom_line).getVisibility() == View.GONE, 10000));
        assertEquals(1, row("taskMissions", "id", "t5001").getIntValue("status"));
    }

    @Test
    public void progressNeedsItsRequiredFieldAndFinishingNeedsProgress() {
        Activity detail = openMyTask();
        click(detail, "+ 添加任务进度");
        Activity add = app.next(10000);
        assertTrue(app.waitFor(() -> shows(add, "回访结果"), 10000));
        click(add, "保存");
        assertEquals("回访结果为必填项", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The form stays open on a missing required field, so the test closes it itself to get
        // back to the detail screen.
        add.finish();

        // with its only progress entry removed, the task can't be finished
        RecyclerView progress = detail.findViewById(R.id.progress_recycler);
        Screens.row(progress, "客户满意").findViewById(R.id.rl_button).performClick();
        Screens.confirm(app, "删除该任务进度？");
        assertTrue(app.waitFor(() -> !shows(detail, "客户满意"), 10000));
        click(detail, "完成任务");
        // With no progress left, finishing is refused with a toast and the mission keeps status 0.
        assertEquals("至少需要添加1个任务进度！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, row("taskMissions", "id", "t5001").getIntValue("status"));
        // After the deletion the table holds a single row, so neither the refused save nor the
        // refused finish added one.
        assertEquals(1, app.backend.table("taskFeedbacks").size());
    }

    private String lastFeedbackValue(String code) {
        // Takes the row at the end of the feedback table, so the table must not be empty.
        JSONObject last = (JSONObject) app.backend.table("taskFeedbacks").get(app.backend.table("taskFeedbacks").size() - 1);
        // Searches the row's fieldinfos for the entry whose paramCode matches and returns its
        // paramValue, or null if none matches; for example, "photo" gives the stored image
        // address.
        for (Object field : last.getJSONArray("fieldinfos")) {
            if (code.equals(((JSONObject) field).getString("paramCode"))) {
                return ((JSONObject) field).getString("paramValue");
            }
        }
        return null;
    }

    static void writeImage(File file) throws Exception {
        // Creates the photo path's directories first, since ImageIO cannot write into a missing
        // folder.
        file.getParentFile().mkdirs();
        // Writes a blank 40 by 30 RGB image as JPEG, which is enough for the screen to read and
        // show it.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }
}
