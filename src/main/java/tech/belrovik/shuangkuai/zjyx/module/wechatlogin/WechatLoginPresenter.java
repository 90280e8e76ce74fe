/*
 * Drives the WeChat login screen. It authorizes with WeChat, keeps the returned openId and access
 * token, logs in with them, and on request binds a phone number checked by SMS code. One Handler
 * carries the delayed authorization, dialog tasks posted by the subscribers and the per-second
 * verify-code countdown, and onStop empties it. Network calls go through RxManager, with
 * subscribers that call back into this presenter and its fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.RegexUtils;

import tech.belrovik.shuangkuai.zjyx.api.accountbind.AccountBind;
import tech.belrovik.shuangkuai.zjyx.api.accountbind.AccountBindParams;
import tech.belrovik.shuangkuai.zjyx.api.login.Login;
import tech.belrovik.shuangkuai.zjyx.api.login.LoginParams;
import tech.belrovik.shuangkuai.zjyx.api.verify.Verify;
import tech.belrovik.shuangkuai.zjyx.api.verify.VerifyParams;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

/**
 * Wechat login presenter
 */

public class WechatLoginPresenter implements WechatLoginPresenterContract, Handler.Callback {
    /**
     * Set by WechatAuthListener.onSuccess together with accessToken. Both stay null until then and
     * are sent as they are by loginWithWechat and onStart.
     */
    String openId;
    String accessToken;
    /**
     * Created without an explicit Looper, so its callbacks run on the looper of the thread that
     * builds the presenter, which is the activity's initView.
     */
    Handler handler = new Handler(this);
    private boolean canResend = true;
    WechatLoginFragment view;

    public WechatLoginPresenter(WechatLoginFragment view) {
        this.view = view;
        this.view.onResult(this);
    }

    @Override
    public void validateAndBind() {
        // Verify input arguments,
        String phone = view.getPhoneNumber();
        String verifyCode = view.getVerifyCode();
        boolean phoneValid = true;
        boolean codeValid = true;
        // The phone and the code are both checked before any return, so both field errors can show
        // at once.
        if (phone.isEmpty() || !RegexUtils.isMobileSimple(phone)) {
            phoneValid = false;
            view.showPhoneError();
        } else {
            view.hidePhoneError();
        }
        if (verifyCode.isEmpty()) {
            codeValid = false;
            view.showCodeError();
        } else {
            view.hideCodeError();
        }
        // Bind the phone number with the wechat account
        if (phoneValid && codeValid) {
            // onStart is the bind request itself, and it is sent only when both fields pass.
            onStart();
        }
    }

    @Override
    public void requestVerifyCode() {
        // Validate mobile number,and call backend api to get validation code
        String phone = view.getPhoneNumber();
        if (phone.isEmpty() || !RegexUtils.isMobileSimple(phone)) {
            view.showPhoneError();
        } else {
            view.hidePhoneError();
            RxManager.getInstance()
                    .subscribe(view,
                            NetManager.create(tech.belrovik.shuangkuai.zjyx.api.verify.Verify.class)
                                    .request(VerifyParams.Companion.newVerify(
                                            null,
                                            view.getPhoneNumber())),
                            new VerifyCodeSubscriber(this,
                                    false, true));
        }
    }

    @Override
    public void startWechatAuthorize() {
        // Send wechat authorization request
        view.showAuthLoadingDialog();
        // Start authorizing after a short delay
        handler.postDelayed(new AuthorizeTask(this), 1000);
    }

    @Override
    public boolean handleMessage(Message msg) {
        WechatLoginHandlerCode code = WechatLoginHandlerCode.parse(msg.what);
        switch (code) {
            case VerificationCodeCounting:
                // canResend is cleared just before showCountdown reads it, so the countdown stops
                // only when the seconds reach 0.
                canResend = false;
                showCountdown(msg.arg1);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void loginWithWechat() {
        // Log in with the wechat openId and access token
        LoginParams params = new LoginParams(openId, accessToken, true);
        RxManager.getInstance()
                .subscribe(view,
                        NetManager.create(Login.class)
                                .login(params),
                        new LoginSubscriber(this, true, true));
    }

    final void resetVerifyState() {
        // Removing queued ticks stops a running countdown, so a later tick cannot overwrite the
        // re-enabled button.
        handler.removeMessages(WechatLoginHandlerCode.VerificationCodeCounting.code);
        canResend = true;
        view.enableVerifyButton();
    }

    final void navigateToMain() {
        // Starts MainActivity first, then closes the fragment's host.
        CommonsUtils.to(view.asBaseFragment(), MainActivity.class);
        view.asBaseFragment().closeHost();
    }

    @Override
    public void onStart() {
        // Start bind phone number with wechat account
        String phone = view.getPhoneNumber();
        String verifyCode = view.getVerifyCode();
        // Sends phone, code, openId and access token together; BindWechatSubscriber logs in again
        // on status 0.
        RxManager.getInstance()
                .subscribe(view,
                        NetManager.create(AccountBind.class)
                                .bind(AccountBindParams.Companion.newBindWechat(
                                        phone,
                                        verifyCode,
                                        openId,
                                        accessToken)),
                        new BindWechatSubscriber(this, true, true));
    }

    @Override
    public void onStop() {
        // Drops the pending countdown tick and delayed authorize task.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void sendMessage(WechatLoginHandlerCode code, int arg1, int arg2, Object payload, long
            delayMillis) {
        // obtainMessage takes a Message from the pool. A delay of 0 or less sends it at once; any
        // larger delay sends it after delayMillis.
        Message msg = handler.obtainMessage(code.code);
        msg.what = code.code;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = payload;
        if (delayMillis > 0) {
            handler.sendMessageDelayed(msg, delayMillis);
        } else {
            handler.sendMessage(msg);
        }
    }

    private void showCountdown(int i) {
        // Example: the first tick shows 99 and reposts 98 one second later, and so on. At 0 the
        // text is set and then replaced at once by the default label from resetVerifyState.
        view.setVerifyButtonText(i + "秒后可重新获取验证码");
        if (!(i > 0) || canResend) {
            resetVerifyState();
        } else {
            sendMessage(WechatLoginHandlerCode.VerificationCodeCounting, i - 1, 0, null, 1000);
        }
    }
}
