/*
 * Walks the task report screens as a user reaches them from the toolbox tiles: the admin's report
 * list with its sort, batch search and data detail filtered by company, and a salesman's own data
 * detail filtered by month and batch. Screens.openTile signs in and opens a tile, and each step
 * waits with app.waitFor because lists and rates load asynchronously. firstBatch reads the list
 * adapter's data, so it shows the order the sort produced even for rows not yet drawn. menu opens
 * the filter popup and taps one of its items.
 */
package tech.belrovik.shuangkuai.zjyx.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.belrovik.shuangkuai.zjyx.module.task.Screens.click;
import static tech.belrovik.shuangkuai.zjyx.module.task.Screens.shows;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskDataListModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskdata.TaskDataActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail.TaskDataDetailActivity;

/** Task reports: the admin's report list and data detail, and my own data detail. */
// A tall screen, so that the toolbox tab gives its tile pages room beside its other rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class TaskReportTest {

    /**
     * Created per test in start and stopped in stop.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    private String firstBatch(Activity report) {
        // The first row's batch name is read from the adapter's data, not from the drawn views, so
        // its order follows the current sort.
        RecyclerView list = report.findViewById(R.id.taskDataRecyclerView);
        return ((TaskDataListModel.ResultBean) ((CommonAdapter<?>) list.getAdapter()).getData().get(0)).getBatchName();
    }

    private void menu(Activity report, String item) {
        click(report, "筛选");
        // The filter opens a popup window rather than a dialog, so it is found through the
        // application's latest popup; an idle lets its items lay out before the tap.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        app.idle();
        assertTrue(click(popup.getContentView(), item));
    }

    @Test
    public void reportListAndTheAdminDataDetailByCompany() {
        Activity admin = Screens.openTile(app, "管理员");
        admin.findViewById(R.id.mb_admin_task_data).performClick();
        Activity report = app.next(10000);
        assertTrue(report instanceof TaskDataActivity);
        // Two rates mark the loaded list, and the ordered and not ordered counts are shown in the
        // same rows.
        assertTrue(app.waitFor(() -> shows(report, "33%") && shows(report, "100%"), 10000));
        assertTrue(shows(report, "已接单数：2") && shows(report, "未接单数：1"));
        assertEquals("十二月老客户回访", firstBatch(report));

        menu(report, "按完成率从高到低排序");
        // Sorting by completion rate from high to low puts another batch first, so the test waits
        // for that batch to lead.
        assertTrue(app.waitFor(() -> "宽带续约季".equals(firstBatch(report)), 10000));

        menu(report, "任务批次");
        MaterialDialog search = (MaterialDialog) Screens.showing(app, "批次搜索");
        search.getInputEditText().setText("回访");
        search.getActionButton(DialogAction.POSITIVE).performClick();
        // A search for part of a batch name removes the batches that do not contain it.
        assertTrue(app.waitFor(() -> !shows(report, "宽带续约季"), 10000));

        click(report, "十二月老客户回访");
        Activity detail = app.next(10000);
        assertTrue(detail instanceof TaskDataDetailActivity);
        assertTrue(app.waitFor(() -> shows(detail, "完成率：33%") && shows(detail, "回访李女士"), 10000));
        assertTrue(shows(detail, "已接单：2") && shows(detail, "未接单：1") && shows(detail, "销售员：王小明"));

        // choose retries the company menu until its choices have loaded, then picks the second
        // store.
        assertTrue(Screens.choose(app, detail, "企业筛选", "爽快通讯二店"));
        assertTrue(app.waitFor(() -> shows(detail, "回访赵女士") && shows(detail, "完成率：0%"), 10000));
        assertTrue(shows(detail, "所属企业：爽快通讯二店") && shows(detail, "已接单：0"));
        // Filtering by company replaces the detail rows and rates instead of adding to them.
        assertFalse(shows(detail, "回访李女士"));
    }

    @Test
    public void myDataDetailByMonthFromAndroidsDatePickerAndByBatch() {
        // The task tile opens TaskActivity, whose data tab leads to the salesman's own detail.
        TaskActivity tasks = (TaskActivity) Screens.openTile(app, "任务管理");
        click(tasks, "数据");
        Activity detail = app.next(10000);
        assertTrue(detail instanceof TaskDataDetailActivity);
        // this month I took no task; the list shows every task of mine
        assertTrue(app.waitFor(() -> shows(detail, "完成率：0%") && shows(detail, "回访李女士"), 10000));

        click(detail, "选择月份");
        DatePickerDialog picker = Screens.showing(app, DatePickerDialog.class);
        // DatePicker months start at 0, so month index 10 is November, the month the label then
        // shows.
        picker.updateDate(2025, 10, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // and the reload is done: its list comes after the rate and could land after the batch filter's list
        SwipeRefreshLayout loading = detail.findViewById(R.id.srl_refresh_layout);
        assertTrue(app.waitFor(() -> shows(detail, "2025年11月") && shows(detail, "完成率：50%") && !loading.isRefreshing(), 10000));

        // The batch filter runs only after the month reload has finished, so its list cannot be
        // overwritten by the month's list.
        assertTrue(Screens.choose(app, detail, "批次筛选", "宽带续约季"));
        assertTrue(app.waitFor(() -> shows(detail, "宽带续约陈先生") && !shows(detail, "回访李女士"), 10000));
        assertTrue(shows(detail, "完成率：0%"));
    }
}
