package tech.belrovik.shuangkuai.zjyx.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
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

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;

/** Sign-up with a phone and an SMS code, then log-in. Nothing in the app opens the screen: it is started with a plain intent, as a tool-box tile or Android would. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String PHONE = "13900001234";

    private AppDriver app;
    private Activity register;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        register = app.start(RegisterActivity.class);
    }

    @After
    public void stop() {
        app.stop();
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the next notice dialog (titled 提醒, not the loading one) and returns its content text. */
    private String nextDialogText() {
        ShadowDialog.reset();
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "提醒".contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText()), 5000));
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    private String requestCode(String phone) {
        type(register, R.id.register_phone, phone);
        register.findViewById(R.id.registerVerify).performClick();
        return nextDialogText();
    }

    private JSONObject storedUser(String phone) {
        return app.backend.find("users", "phone", phone);
    }

    @Test
    public void signUpWithSmsCodeThenLogIn() {
        assertEquals("验证码已发送至该手机,请注意查收。", requestCode(PHONE));
        assertEquals("99秒后可重新获取验证码", ((TextView) register.findViewById(R.id.registerVerify)).getText().toString());
        type(register, R.id.register_code, app.backend.accounts.sentCodes.get(PHONE));
        type(register, R.id.register_password, "newpass2024");
        ((CheckBox) register.findViewById(R.id.registerCheck)).setChecked(true);
        register.findViewById(R.id.registerSubmit).performClick();

        Activity login = app.next(5000);
        assertTrue(login instanceof LoginActivity);
        assertEquals("注册成功，请登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        type(login, R.id.username_input, PHONE);
        type(login, R.id.password_input, "newpass2024");
        login.findViewById(R.id.login).performClick();
        Activity main = app.next(5000);
        assertTrue(main instanceof MainActivity);
        assertEquals(PHONE, SKApplication.getUserModel().getUser().getPhone());
        // no company yet: the promotion lists answer (empty), with no maintenance notice
        assertTrue(app.waitFor(() -> main.findViewById(R.id.empty_tip).getVisibility() == View.VISIBLE, 5000));
        assertFalse(ShadowToast.showedToast("服务器正在维护，请您先喝杯茶耐心等待。"));
    }

    @Test
    public void refusedInputsAreShownAndNothingIsStored() {
        // The form's own checks: a short phone, a 5-character password, no code, agreement not ticked.
        type(register, R.id.register_phone, "1390000");
        type(register, R.id.register_password, "ab123");
        register.findViewById(R.id.registerSubmit).performClick();
        assertEquals("请输入正确的手机号码", ((TextInputLayout) register.findViewById(R.id.register_phone_layout)).getError());
        assertEquals("请输入6到20位的登陆密码", ((TextInputLayout) register.findViewById(R.id.register_password_layout)).getError());
        assertEquals("请输入正确的验证码", ((TextInputLayout) register.findViewById(R.id.register_code_layout)).getError());
        assertEquals("请阅读并同意《爽快云销服务协议》", ShadowToast.getTextOfLatestToast());

        // A registered phone gets no code, and the verify button is given back.
        assertEquals("该手机号已注册", requestCode("13800000001"));
        assertEquals("获取验证码", ((TextView) register.findViewById(R.id.registerVerify)).getText().toString());

        // With the agreement ticked the request goes out: a wrong code and a short password are refused.
        requestCode(PHONE);
        String code = app.backend.accounts.sentCodes.get(PHONE);
        ((CheckBox) register.findViewById(R.id.registerCheck)).setChecked(true);
        type(register, R.id.register_code, "000000".equals(code) ? "111111" : "000000");
        type(register, R.id.register_password, "newpass2024");
        register.findViewById(R.id.registerSubmit).performClick();
        assertEquals("验证码错误", nextDialogText());
        type(register, R.id.register_code, code);
        type(register, R.id.register_password, "ab123");
        register.findViewById(R.id.registerSubmit).performClick();
        assertEquals("请输入6到20位的登陆密码", nextDialogText());
        assertNull(storedUser(PHONE));
        assertFalse(register.isFinishing());
    }
}
