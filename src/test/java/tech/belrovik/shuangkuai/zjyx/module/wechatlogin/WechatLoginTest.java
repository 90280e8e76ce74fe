/*
 * Tests the WeChat log-in screen, started directly by intent. Its authorization runs after a
 * delay, so openAndAuthorize idles the main looper for one second. The outcome depends on the
 * users table: a user whose wechatOpenId equals OPEN_ID goes straight to MainActivity, while no
 * match leaves the status at 尚未授权 and offers the phone-binding form. enterCode asks for a code,
 * reads it from the backend's accounts.sentCodes and types it in; a wrong code can be passed
 * instead. Setup removes any stored WeChat account, so every test authorizes from scratch.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;

/** Log-in with WeChat, binding a phone when the backend asks. Nothing in the app opens the screen: it is started with a plain intent, as a tool-box tile or Android would. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    /** The account the ShareSDK stand-in signs in for WeChat. */
    private static final String OPEN_ID = "standin-openid-Wechat";

    /**
     * Rebuilt before each test and stopped after it.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        // A fresh install: no WeChat sign-in kept from an earlier run.
        ShareSDK.getPlatform(Wechat.NAME).removeAccount(true);
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Opens the screen and lets its delayed authorisation and the first log-in run. */
    private Activity openAndAuthorize() {
        Activity screen = app.start(WechatLoginActivity.class);
        // Advancing the main looper one second runs the delayed authorization and the first log-in
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private JSONObject storedUser(String phone) {
        for (Object row : app.backend.table("users")) {
            if (phone.equals(((JSONObject) row).getString("phone"))) {
                return (JSONObject) row;
            }
        }
        // Returns null when no user has this phone number.
        return null;
    }

    /** Clicks the view and returns the text of the notice dialog (titled 提醒) that follows. */
    private String noticeAfterClick(Activity screen, int id) {
        // Clearing the dialogs first stops an earlier dialog from satisfying the wait below.
        ShadowDialog.reset();
        screen.findViewById(id).performClick();
        // Only a MaterialDialog titled 提醒 counts; contentEquals compares the string with the
        // title's CharSequence.
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "提醒".contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText()), 5000));
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    /** Asks for a code for the phone and types it (or the given wrong one) into the form. */
    private void enterCode(Activity screen, String phone, String wrongCode) {
        type(screen, R.id.tiet_wechatlogin_phone, phone);
        assertEquals("验证码已发送至该手机,请注意查收。", noticeAfterClick(screen, R.id.tv_wechatlogin_send));
        // A null wrongCode types the code the backend recorded for the phone, and any other value
        // is typed as given.
        type(screen, R.id.et_wechatlogin_code, wrongCode != null ? wrongCode : app.backend.accounts.sentCodes.get(phone));
    }

    @Test
    public void logInWithWechatAndBindPhoneWhenAsked() {
        Activity screen = openAndAuthorize();
        // The openid is bound to no account, so the screen shows it as not authorized with the
        // profile nickname.
        assertTrue(app.waitFor(() -> "尚未授权".equals(text(screen, R.id.tv_wechatlogin_status)), 5000));
        assertEquals("Wechat用户", text(screen, R.id.tv_wechatlogin_nickname));

        enterCode(screen, "13800000002", null);
        screen.findViewById(R.id.btn_wechatlogin_confirm).performClick();
        assertTrue(app.next(5000) instanceof MainActivity);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Binding stores OPEN_ID on the user with this phone, signs in as that user, and closes
        // the screen.
        assertEquals(OPEN_ID, storedUser("13800000002").getString("wechatOpenId"));
        assertEquals("10002", SKApplication.getUserModel().getUser().getUserid());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void boundAccountGoesStraightToMain() {
        // Binding the openid to the first account before opening the screen sends the log-in
        // straight to the main screen.
        storedUser("13800000001").put("wechatOpenId", OPEN_ID);
        Activity screen = openAndAuthorize();
        assertTrue(app.next(5000) instanceof MainActivity);
        assertEquals("授权成功", text(screen, R.id.tv_wechatlogin_status));
        assertEquals("10001", SKApplication.getUserModel().getUser().getUserid());
    }

    @Test
    public void refusedBindingKeepsTheScreen() {
        Activity screen = openAndAuthorize();
        assertTrue(app.waitFor(() -> "尚未授权".equals(text(screen, R.id.tv_wechatlogin_status)), 5000));
        type(screen, R.id.tiet_wechatlogin_phone, "1380000");
        screen.findViewById(R.id.btn_wechatlogin_confirm).performClick();
        // A seven-digit number and an empty code both show their field errors from the same click.
        assertEquals("请输入正确的手机号码", ((TextInputLayout) screen.findViewById(R.id.layout_wechatlogin_phone)).getError());
        assertEquals("验证码不能为空", ((TextInputLayout) screen.findViewById(R.id.layout_wechatlogin_code)).getError());

        enterCode(screen, "13800000002", "abcdef");
        // A wrong code ends in the failure notice, no openid is stored, and the screen stays open.
        assertEquals("绑定失败,请稍后再试", noticeAfterClick(screen, R.id.btn_wechatlogin_confirm));
        assertNull(storedUser("13800000002").getString("wechatOpenId"));
        assertFalse(screen.isFinishing());
    }
}
