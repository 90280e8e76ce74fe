/*
 * Exercises the app's core cycle through `AppDriver`: which screen launch opens for a stored user
 * with a fresh, expired or long-expired token, resetting a password with an SMS code, changing a
 * weak password from the login flow, leaving through the exit dialog, and the main screen's tabs
 * and home content. `start` marks the current version as opened, so no test meets the intro
 * screens. `storedUser` signs in, then ages the saved token. `status` calls the login API
 * directly, so tests can check which password the backend now accepts without touching the UI.
 */
package tech.belrovik.shuangkuai.zjyx.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.login.Login;
import tech.belrovik.shuangkuai.zjyx.api.login.LoginParams;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.module.forgetpwd.ForgetPasswordActivity;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.module.passwordmodify.LoginPasswordModifyActivity;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/** The core cycle from the app's start: stored users, passwords, leaving, the main screen and its home tab. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        SPUtils.save("last_open_version", AppUtils.getAppVersionCode());
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Signs in and stores the user with its token moved back by the given age. */
    private UserModel storedUser(long tokenAge) {
        app.signIn("13800000001", "sales2024");
        UserModel user = SKApplication.getUserModel();
        UserModel.TokenInfoBean token = user.getTokenInfo();
        // The age is divided by 1000 for expireAt but not for refreshAt, so expireAt is treated as
        // seconds and refreshAt as milliseconds. For example, DAY moves expireAt back 86,400 and
        // refreshAt back 86,400,000.
        token.setExpireAt(token.getExpireAt() - tokenAge / 1000);
        token.setRefreshAt(token.getRefreshAt() - tokenAge);
        // Saving the aged token back is what the next launch reads.
        SKApplication.setUser(user);
        return user;
    }

    private Activity openLogin() {
        app.launch();
        Activity login = app.next(5000);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private int status(String phone, String password) {
        // `blockingFirst` waits for the first response. In these tests 0 means the pair was
        // accepted and -1 means it was refused.
        return NetManager.create(Login.class).login(new LoginParams(phone, password)).blockingFirst().getStatus();
    }

    @Test
    public void storedUserWithValidTokenOpensMainAfterProfile() {
        storedUser(0);
        app.launch();
        assertTrue(app.next(5000) instanceof MainActivity);
    }

    @Test
    public void expiredTokenWithinRefreshWindowIsRefreshed() {
        // The token is read before launch, so a refreshed token shows up as a different value
        // afterwards.
        String old = storedUser(DAY).getTokenInfo().getAccessToken();
        app.launch();
        assertTrue(app.next(5000) instanceof MainActivity);
        assertNotEquals(old, SKApplication.getToken());
    }

    @Test
    public void tokenPastRefreshWindowLeadsToLogin() {
        // Seven days puts refreshAt far enough back that launch gives up on the token and asks for
        // a login.
        storedUser(7 * DAY);
        app.launch();
        assertTrue(app.next(5000) instanceof LoginActivity);
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        openLogin().findViewById(R.id.forget_password).performClick();
        Activity forget = app.next(2000);
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.edit_forget_phone, "13800000001");
        forget.findViewById(R.id.button_forget_get_code).performClick();
        // The code is sent asynchronously, so the test waits until the backend has recorded one
        // for this phone.
        assertTrue(app.waitFor(() -> app.backend.accounts.sentCodes.containsKey("13800000001"), 5000));

        // Appending a digit makes the code differ from the one sent, so this first attempt must be
        // refused.
        type(forget, R.id.edit_forget_code, app.backend.accounts.sentCodes.get("13800000001") + "9");
        type(forget, R.id.edit_forget_password, "renewed2024");
        type(forget, R.id.edit_forget_confirm, "renewed2024");
        forget.findViewById(R.id.button_forget_sure).performClick();
        assertTrue("a wrong code is refused", app.waitFor(() -> latestDialog() != null && latestDialog().isShowing(), 5000));
        // After the refusal, the new password must not work yet.
        assertEquals(-1, status("13800000001", "renewed2024"));

        // The refusal dialog is closed before retrying with the exact code on the same screen.
        latestDialog().dismiss();
        type(forget, R.id.edit_forget_code, app.backend.accounts.sentCodes.get("13800000001"));
        forget.findViewById(R.id.button_forget_sure).performClick();
        assertTrue(app.next(5000) instanceof LoginActivity);
        // After a successful reset the app returns to login, and the new password now logs in.
        assertEquals(0, status("13800000001", "renewed2024"));
    }

    @Test
    public void weakPasswordIsChangedFromTheLoginFlow() {
        Activity login = openLogin();
        type(login, R.id.username_input, "13800000002");
        type(login, R.id.password_input, "123456");
        login.findViewById(R.id.login).performClick();
        // The match is on the dialog's content text, so some other dialog showing cannot satisfy
        // the wait.
        assertTrue(app.waitFor(() -> latestDialog() != null && latestDialog().isShowing()
                && String.valueOf(latestDialog().getContentView().getText()).contains("密码过于简单"), 5000));
        // In this dialog the negative button is the one that opens the password-change screen.
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();

        Activity modify = app.next(2000);
        assertTrue(modify instanceof LoginPasswordModifyActivity);
        type(modify, R.id.oldPasswordEdit, "123456");
        type(modify, R.id.newPasswordEdit, "stronger2024");
        type(modify, R.id.confirmPasswordEdit, "stronger2024");
        modify.findViewById(R.id.loginPasswordModifyBtn).performClick();
        assertTrue(app.next(5000) instanceof LoginActivity);
        assertEquals(0, status("13800000002", "stronger2024"));
    }

    @Test
    public void exitDialogLeavesTheApp() {
        Activity login = openLogin();
        // The back key is sent straight to the activity; `idle` then lets the exit dialog show
        // before its button is used.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.idle();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        // The confirm button must end the process, which `ShadowProcess` records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void mainScreenSwitchesBetweenItsTabs() {
        app.signIn("13800000001", "sales2024");
        Activity main = app.start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_main);
        int[] tabs = {R.id.rb_main_home, R.id.rb_main_extension, R.id.rb_main_mall, R.id.rb_main_live, R.id.rb_main_toolbox};
        // Each tab button, taken from last to first, must select the pager page at its own index,
        // ending on the home page at 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            app.idle();
            assertEquals(i, pager.getCurrentItem());
        }
        // The other direction: moving the pager to page 2 must check the matching mall button.
        pager.setCurrentItem(2);
        app.idle();
        assertEquals(R.id.rb_main_mall, ((android.widget.RadioGroup) main.findViewById(R.id.rg_main_tab)).getCheckedRadioButtonId());
    }

    @Test
    public void homeTabShowsMessagesUnreadDotAndProducts() {
        app.signIn("13800000001", "sales2024");
        Activity main = app.start(MainActivity.class);
        // A recommended product of the stand-in's store shows in the list.
        java.util.List<Object> recommended = app.backend.table("products").stream()
                .filter(row -> ((com.alibaba.fastjson.JSONObject) row).getIntValue("isRecommend") == 1)
                .map(row -> ((com.alibaba.fastjson.JSONObject) row).getString("name")).collect(java.util.stream.Collectors.toList());
        // The list loads asynchronously; any one recommended name appearing among the screen's
        // texts is enough.
        assertTrue(app.waitFor(() -> AppDriver.texts(main).stream().anyMatch(recommended::contains), 10000));
        assertTrue(AppDriver.texts(main).stream().anyMatch(text -> text.trim().equals("您有一笔新订单待处理")));
        // There is an unread message, so the unread dot must be visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_unread_dot).getVisibility());
    }
}
