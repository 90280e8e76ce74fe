package tech.belrovik.shuangkuai.zjyx.module.task;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.missiondetail.MissionDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.partner.partnerdetail.PartnerDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload.PartnerUploadActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail.TaskAccurateDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskadd.TaskAddActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail.TaskDataDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskdetail.TaskDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskpartner.TaskPartnerActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskprogress.TaskProgressActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskjoin.TaskJoinActivity;

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class A8DebugTest {
    AppDriver app;

    void show(Intent i) {
        Activity a = app.start(i);
        app.waitFor(() -> false, 1500);
        System.out.println("A8 " + a.getClass().getSimpleName() + ": " + Screens.texts(a.getWindow().getDecorView()));
    }

    Intent i(Class<?> c) { return new Intent(RuntimeEnvironment.getApplication(), c); }

    @Test
    public void screens() throws Exception {
        app = new AppDriver();
        Activity tasks = Screens.openTile(app, "任务管理");
        app.waitFor(() -> false, 1500);
        System.out.println("A8 tasks: " + Screens.texts(tasks.getWindow().getDecorView()));
        show(i(TaskDetailActivity.class).putExtra("missionId", "m1001"));
        show(i(TaskAccurateDetailActivity.class).putExtra("missionId", "t5001").putExtra("masterId", "m1002").putExtra("status", 0));
        show(i(TaskAccurateDetailActivity.class).putExtra("missionId", "t5004").putExtra("masterId", "m2001").putExtra("status", 1).putExtra("isDistribute", true));
        show(i(TaskAddActivity.class).putExtra("id", "t5001").putExtra("missionMasterId", "m1002"));
        show(i(TaskPartnerActivity.class).putExtra("missionId", "t5001"));
        show(i(TaskDataDetailActivity.class).putExtra("batchId", "101").putExtra("isAdmin", true));
        show(i(TaskDataDetailActivity.class).putExtra("batchId", "").putExtra("isAdmin", false));
        show(i(TaskProgressActivity.class).putExtra("missionId", "t5001").putExtra("missionMasterId", "m1002").putExtra("status", 0).putExtra("requireMissions", 1));
        show(i(TaskJoinActivity.class));
        show(i(MissionDetailActivity.class).putExtra("mission_detail_id", "s1").putExtra("user_id", "10001"));
        show(i(PartnerDetailActivity.class).putExtra("KEY_PARTNER_ID", "20001"));
        show(i(PartnerUploadActivity.class).putExtra("id", "20002").putExtra("json", "[\"a.jpg\"]"));
        Activity m = Screens.openTile(app, "协同任务");
        app.waitFor(() -> false, 1500);
        System.out.println("A8 missions: " + Screens.texts(m.getWindow().getDecorView()));
        Activity p = Screens.openTile(app, "兼职销售员");
        app.waitFor(() -> false, 1500);
        System.out.println("A8 partners: " + Screens.texts(p.getWindow().getDecorView()));
        app.stop();
    }
}
