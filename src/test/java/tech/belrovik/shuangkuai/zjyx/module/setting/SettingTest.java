/*
 * Exercises each action of the settings screen for a user that start signs in before every test.
 * open launches SettingActivity and stores it; click and text then work on that stored screen, so
 * open must come first in each test. click idles the app after the tap so dialogs and background
 * work settle before the next check, and dialog reads the latest dialog Robolectric recorded, cast
 * to MaterialDialog. Several tests end back on the log-in screen and check that the signed-in user
 * was cleared.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.login.Login;
import tech.belrovik.shuangkuai.zjyx.api.login.LoginParams;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.module.passwordmodify.LoginPasswordModifyActivity;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/**
 * The settings screen of the signed-in sales person 13800000001, opened as its toolbox tile opens it
 * (a plain intent for SettingActivity, the only place the app starts it).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Created per test in start and stopped in stop.
     */
    private AppDriver app;
    /**
     * Set by open; null until then, so click and text fail if called first.
     */
    private Activity settings;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        // Signing in before open gives the screen a user, which the logout and clear tests then
        // expect to be removed.
        app.signIn("13800000001", "sales2024");
    }

    @After
    public void stop() {
        app.stop();
    }

    private void open() {
        settings = app.start(SettingActivity.class);
    }

    private void click(int id) {
        settings.findViewById(id).performClick();
        // Idling after the tap lets the click's dialog or activity start before the caller
        // inspects it.
        app.idle();
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private static MaterialDialog dialog() {
        // The cast fails if the latest dialog is of another class, so call it only after an action
        // that shows a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void clearCache() throws Exception {
        // The app's folder is fixed by the first test of the JVM; other tests may have linked it elsewhere.
        Path root = Paths.get(FilesPath.ROOT_DIR);
        // Creating a directory over an existing link to a missing folder fails, so when the root
        // is a link the link's target is created instead.
        Files.createDirectories(Files.isSymbolicLink(root) ? Files.readSymbolicLink(root) : root);
        Files.createDirectories(Paths.get(FilesPath.USER_DIR));
        // 4096 bytes of zeros give the cache a size above 0KB, which the screen must show before
        // clearing.
        Files.write(Paths.get(FilesPath.USER_DIR, "cached.bin"), new byte[4096]);
        open();
        assertNotEquals("0KB", text(R.id.setting_cache));
        // The files choice (preselected) empties the cache; the user stays signed in.
        click(R.id.setting_clear);
        // Confirms with the default selection, which is the files choice.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // The size label changes only after the clearing finishes, so the test polls for 0KB.
        assertTrue(app.waitFor(() -> "0KB".equals(text(R.id.setting_cache)), 5000));
        assertNotNull(SKApplication.getUserModel());
        // The user-settings choice clears the preferences: back to the log-in, signed out.
        click(R.id.setting_clear);
        // Index 1 alone selects the second choice and drops the preselected first one.
        dialog().setSelectedIndices(new Integer[]{1});
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(app.next(5000) instanceof LoginActivity);
        assertNull(SKApplication.getUserModel());
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneRefused() {
        open();
        click(R.id.setting_feedback);
        MaterialDialog feedback = dialog();
        feedback.getActionButton(DialogAction.POSITIVE).performClick();
        // An empty text is refused with a toast and the dialog stays open, so the user can type
        // again.
        assertEquals("意见反馈内容不少于10个字符", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isShowing());

        ((EditText) feedback.getCustomView()).setText("  希望订单列表可以按日期筛选  ");
        feedback.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(app.waitFor(() -> !feedback.isShowing(), 5000));
        assertEquals("意见反馈发送成功，谢谢您的建议", ShadowToast.getTextOfLatestToast());
        JSONObject stored = (JSONObject) app.backend.table("feedback").get(0);
        // The backend keeps the trimmed content, with platform android and userid 10001; joining
        // the three fields shows them all in one failure message.
        assertEquals("希望订单列表可以按日期筛选|android|10001",
                stored.getString("content") + "|" + stored.getString("platform") + "|" + stored.getString("userid"));
    }

    /** Bugly's upgrade SDK holds no upgrade here (it is not initialised and its server is not reached). */
    @Test
    public void upgradeCheckShowsTheVersion() {
        open();
        // The version label wraps the installed version name in parentheses.
        assertEquals("(1.0)", text(R.id.setting_version_text));
        assertEquals("已是最新版本了", text(R.id.setting_upgrade));
        // Clears earlier dialogs so that only one shown by the version tap could count.
        ShadowDialog.reset();
        click(R.id.setting_version);
        assertNull("nothing to upgrade to", ShadowDialog.getLatestDialog());
    }

    @Test
    public void passwordIsChangedAndAWrongOldOneRefused() {
        open();
        click(R.id.open_modify_password);
        Activity modify = app.next(2000);
        assertTrue(modify instanceof LoginPasswordModifyActivity);
        // New and confirmation match, so the refusal can only come from the wrong old password.
        type(modify, R.id.oldPasswordEdit, "wrong2024");
        type(modify, R.id.newPasswordEdit, "renewed2024");
        type(modify, R.id.confirmPasswordEdit, "renewed2024");
        modify.findViewById(R.id.loginPasswordModifyBtn).performClick();
        assertTrue(app.waitFor(() -> dialog() != null && dialog().isShowing()
                && "密码修改失败，请稍后再试。".equals(String.valueOf(dialog().getContentView().getText())), 5000));
        // Dismissing it keeps this dialog from passing as a later one.
        dialog().dismiss();

        // Only the old password is retyped; the new and confirmation fields keep their earlier
        // text.
        type(modify, R.id.oldPasswordEdit, "sales2024");
        modify.findViewById(R.id.loginPasswordModifyBtn).performClick();
        assertTrue(app.next(5000) instanceof LoginActivity);
        // Logging in directly through the network API with the new password checks that the change
        // reached the backend; status 0 is a successful login.
        assertEquals(0, NetManager.create(Login.class).login(new LoginParams("13800000001", "renewed2024")).blockingFirst().getStatus());
    }

    @Test
    public void logoutReturnsToLoginWithTheUserCleared() {
        open();
        click(R.id.setting_exit);
        assertTrue(app.next(2000) instanceof LoginActivity);
        assertNull(SKApplication.getUserModel());
        // Logging out also finishes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutShowsTheAppName() {
        open();
        click(R.id.setting_about);
        assertEquals("关于我们", dialog().getTitleView().getText().toString());
        ArrayList<View> found = new ArrayList<>();
        // Exactly one view in the about dialog carries the app's name.
        dialog().getView().findViewsWithText(found, "爽快云销", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void longPressOpensTheTestEnvironmentMenu() {
        open();
        // The test-environment menu opens only on a long press, not on a tap.
        settings.findViewById(R.id.open_specification).performLongClick();
        app.idle();
        assertEquals("测试环境", dialog().getItems().get(0).toString());
        // Taps the first item through its view holder, as a user would tap the list row.
        dialog().getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        app.idle();
        dialog().getInputEditText().setText("http://127.0.0.1:9");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(app.next(2000) instanceof LoginActivity);
        // The typed address is kept in the preferences under RUNTIME_TEST_API, and the app returns
        // to the log-in screen.
        assertEquals("http://127.0.0.1:9", SPUtils.get("RUNTIME_TEST_API", ""));
    }
}
