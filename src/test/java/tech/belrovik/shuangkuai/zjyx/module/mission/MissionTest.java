/*
 * Opens the 协同任务 tile through Screens and works with the cooperative missions. One test narrows
 * the list with the type and status filters and resets them. The others open a mission's detail
 * screen to comment and delete a comment, to publish and complete a mission, and to check a
 * mission by someone else. They check both the screen texts and the backend's schedules and
 * scheduleComments tables. openMission builds on openMissions, which returns only once a known
 * mission row is shown.
 */
package tech.belrovik.shuangkuai.zjyx.module.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tech.belrovik.shuangkuai.zjyx.module.task.Screens.click;
import static tech.belrovik.shuangkuai.zjyx.module.task.Screens.shows;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.missiondetail.MissionDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.Screens;

/** The cooperative missions from the toolbox's 协同任务 tile, against the backend stand-in. */
// A tall screen, so that the toolbox tab gives its tile pages room beside its other rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class MissionTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        // A new driver per test; stop releases it after each test.
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    private Activity openMissions() {
        Activity missions = Screens.openTile(app, "协同任务");
        assertTrue(missions instanceof MissionActivity);
        // Each list row shows its title after the 任务标题： prefix. The list loads after the screen
        // opens, so this waits for one known title.
        assertTrue(app.waitFor(() -> shows(missions, "任务标题：门店周末促销准备"), 10000));
        return missions;
    }

    private Activity openMission(String title) {
        Activity missions = openMissions();
        // Tapping the row's title text opens the detail screen, which app.next returns. The wait
        // below lets its data fill in.
        click(missions, "任务标题：" + title);
        Activity detail = app.next(10000);
        assertTrue(detail instanceof MissionDetailActivity);
        assertTrue(app.waitFor(() -> shows(detail, title), 10000));
        return detail;
    }

    private JSONObject schedule(String id) {
        // Reads the mission's row from the backend's schedules table by id, so a test can check
        // what the screen's actions saved.
        return app.backend.find("schedules", "id", id);
    }

    private void comment(Activity detail, String text) {
        EditText input = detail.findViewById(R.id.comment_input);
        input.setText(text);
        // Only a key-up Enter is dispatched on the input; the tests below expect it to send the
        // comment.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void listMissionsByTypeAndStatus() {
        Activity missions = openMissions();
        assertTrue(shows(missions, "任务标题：月底盘点") && shows(missions, "任务标题：客户资料整理") && shows(missions, "任务标题：上月业绩汇总"));

        // choose returns false if the filter or the option is not found, so the assertion fails
        // right there rather than at a later wait.
        assertTrue(Screens.choose(app, missions, "任务类型", "我接收的任务"));
        // The list reloads after a filter changes, so the test waits for a row to disappear
        // instead of checking at once.
        assertTrue(app.waitFor(() -> !shows(missions, "任务标题：门店周末促销准备"), 10000));
        assertTrue(shows(missions, "任务标题：客户资料整理") && shows(missions, "任务标题：上月业绩汇总"));

        // The filters add up: 已完成 within 我接收的任务 drops 客户资料整理 and keeps 上月业绩汇总.
        assertTrue(Screens.choose(app, missions, "完成状态", "已完成"));
        assertTrue(app.waitFor(() -> !shows(missions, "任务标题：客户资料整理"), 10000));
        assertTrue(shows(missions, "任务标题：上月业绩汇总"));

        // 全部 brings back the missions that the two filters had hidden.
        click(missions, "全部");
        assertTrue(app.waitFor(() -> shows(missions, "任务标题：门店周末促销准备") && shows(missions, "任务标题：月底盘点"), 10000));
    }

    @Test
    public void viewAMissionWithParticipantsSchedulesAndCommentsAndComment() {
        Activity detail = openMission("门店周末促销准备");
        assertTrue(shows(detail, "布置展台并准备宣传单") && shows(detail, "备注：打印宣传单") && shows(detail, "评论（2）"));
        // Two participants and one receiver for this mission, counted on the adapters rather than
        // on the views laid out.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.mission_participant_list)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.receiver_list)).getAdapter().getItemCount());
        RecyclerView comments = detail.findViewById(R.id.comment_list);
        // only my own comment can be deleted
        assertEquals(View.INVISIBLE, Screens.row(comments, "展台物料已到").findViewById(R.id.delete_button).getVisibility());

        comment(detail, "周五前完成");
        // Sending the comment raises the count in the heading from 2 to 3.
        assertTrue(app.waitFor(() -> shows(detail, "周五前完成") && shows(detail, "评论（3）"), 10000));

        Screens.row(comments, "周五前完成").findViewById(R.id.delete_button).performClick();
        Screens.confirm(app, "确认删除该评论？");
        assertTrue(app.waitFor(() -> !shows(detail, "周五前完成") && shows(detail, "评论（2）"), 10000));
        // After the delete the backend again holds two comments, so the row was removed from the
        // table and not only from the screen.
        assertEquals(2, app.backend.table("scheduleComments").size());
    }

    @Test
    public void publishThenCompleteMyMission() {
        Activity detail = openMission("月底盘点");
        click(detail, "发布任务");
        Screens.confirm(app, "确认发布该任务？");
        assertTrue(app.waitFor(() -> shows(detail, "完成任务"), 10000));
        // Publishing sets the schedule's status to "1", stored as a string.
        assertEquals("1", schedule("s2").getString("status"));

        // the creator's 完成任务 goes to schedule/delete; the mission comes back finished
        click(detail, "完成任务");
        Screens.confirm(app, "确认完成该任务？");
        assertTrue(app.waitFor(() -> shows(detail, "完成状态：已完成"), 10000));
        // A finished mission shows no action button.
        assertEquals(View.GONE, detail.findViewById(R.id.mission_action_button).getVisibility());
    }

    @Test
    public void anEmptyCommentIsRefusedAndOthersMissionsOfferNoAction() {
        Activity detail = openMission("客户资料整理");
        // A mission by someone else gets no action button at all.
        assertEquals(View.GONE, detail.findViewById(R.id.mission_action_button).getVisibility());
        comment(detail, "");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        // The refused empty comment leaves the backend's comment count unchanged.
        assertEquals(2, app.backend.table("scheduleComments").size());
        assertFalse(shows(detail, "发布任务"));
        // next returns null when no screen opened within 300 ms, so nothing was launched.
        assertNull(app.next(300));
    }
}
