/*
 * Drives the app under Robolectric through a fresh `AppDriver` per test, which is stopped after
 * each one, to check what launch opens and how the login screen reacts to its inputs. `openLogin`
 * stores the current version code under "last_open_version" before launching, so launch goes to
 * `LoginActivity`; `firstInstallShowsIntroPagesThenLogin` skips that step and sees
 * `NewVersionActivity` first. `logIn` fills both fields and clicks the login button. Each result
 * is read from the next started activity, the user stored in `SKApplication`, the latest dialog or
 * the latest toast.
 */
package tech.belrovik.shuangkuai.zjyx.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.blankj.utilcode.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.newVersion.NewVersionActivity;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/** The start from the launcher activity, and the log-in screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    private Activity openLogin() {
        // Marking the running version as already opened is what separates this path from the
        // first-install test, where the intro screen comes first.
        SPUtils.save("last_open_version", AppUtils.getAppVersionCode());
        app.launch();
        Activity login = app.next(5000);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    private void logIn(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.username_input)).setText(phone);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        // The click starts the login; the callers check its outcome afterwards, through the next
        // activity or by waiting.
        login.findViewById(R.id.login).performClick();
    }

    @Test
    public void firstInstallShowsIntroPagesThenLogin() {
        app.launch();
        Activity intro = app.next(5000);
        assertTrue(intro instanceof NewVersionActivity);
        // Tapping continue on the intro screen must lead straight on to login.
        intro.findViewById(R.id.tv_continue).performClick();
        assertTrue(app.next(2000) instanceof LoginActivity);
    }


    @Test
    public void rightPairOpensMainAndStoresUser() {
        logIn(openLogin(), "13800000001", "sales2024");
        assertTrue(app.next(5000) instanceof MainActivity);
        // The user id comes from the stored user model, so a successful login must also have saved
        // the user.
        assertEquals("10001", SKApplication.getUserModel().getUser().getUserid());
    }

    @Test
    public void wrongPasswordShowsErrorDialog() {
        logIn(openLogin(), "13800000001", "wrong-password");
        // The dialog may appear after the request returns, so the test polls for it instead of
        // checking at once.
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        // A refused password must leave no stored user behind.
        assertEquals(null, SKApplication.getUserModel());
    }


    @Test
    public void emptyFieldShowsItsMessage() {
        logIn(openLogin(), "13800000001", "");
        // Checked right after the click without waiting, so the empty-field message must be shown
        // before any request is made.
        assertEquals("用户名密码不能为空", ShadowToast.getTextOfLatestToast());
    }

}
