package tech.belrovik.shuangkuai.zjyx.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.outside.OutsideHosts;
import stub.outside.VersionStandIn;
import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.model.VersionModel;
import tech.belrovik.shuangkuai.zjyx.util.NewVersionUtils;

/**
 * The app-store version check (NewVersionUtils.getNewVersion, api/version Debug and Release) against its
 * stand-in host. Nothing in the app calls it now (the settings screen asks Bugly), so the test calls it
 * as a caller would, in the test environment that AppDriver sets.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    private AppDriver app;
    private VersionStandIn store;
    private OutsideHosts hosts;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        store = new VersionStandIn().publish("RELEASE_APP_ID", 1, "");
        hosts = new OutsideHosts().host("api.jappstore.com", store).start();
    }

    @After
    public void stop() {
        hosts.stop();
        app.stop();
    }

    @Test
    public void testEnvironmentAsksForTheDebugAppsLatestBuild() {
        store.publish("DEBUG_APP_ID", 2, "修复若干问题");
        Object[] answer = versionCheck();
        assertEquals(true, answer[1]);
        assertEquals("修复若干问题", ((VersionModel) answer[0]).getChangelog());
        assertEquals("http://api.jappstore.com/apps/DEBUG_APP_ID/2.apk", ((VersionModel) answer[0]).getInstallUrl());

        // The installed build (versionCode 1) is no upgrade; an empty log gets the default text.
        store.publish("DEBUG_APP_ID", 1, "");
        answer = versionCheck();
        assertEquals(false, answer[1]);
        assertEquals("暂无更新描述", ((VersionModel) answer[0]).getChangelog());
    }

    /** What the check hands its callback: {model, isNew}. */
    private Object[] versionCheck() {
        Object[] answer = new Object[2];
        NewVersionUtils.getNewVersion(new NewVersionUtils.CallBack() {
            public void onDownloadFail() { }
            public void onDownloadFinish(String path) { }
            public void onDownloadProgress(int progress) { }
            public void onNewVersionFail() { }
            public void onNewVersion(VersionModel versionModel, boolean isNew) {
                answer[0] = versionModel;
                answer[1] = isNew;
            }
        });
        assertTrue(app.waitFor(() -> answer[0] != null, 5000));
        return answer;
    }
}
