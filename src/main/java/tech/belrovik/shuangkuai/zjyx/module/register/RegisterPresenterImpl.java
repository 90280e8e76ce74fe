/*
 * Validates the form and runs the two sign-up network calls, requesting a verification code and
 * submitting the registration, each with a subscriber that reports to the view. A Handler created
 * on the constructing thread drives the resend countdown. Each VerificationCodeCounting message
 * shows the seconds left and reposts itself one second later with one less. The chain ends at zero
 * or when resetCountdown stops it.
 */
package tech.belrovik.shuangkuai.zjyx.module.register;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.RegexUtils;

import tech.belrovik.shuangkuai.zjyx.api.register.Register;
import tech.belrovik.shuangkuai.zjyx.api.register.RegisterParams;
import tech.belrovik.shuangkuai.zjyx.api.verify.Verify;
import tech.belrovik.shuangkuai.zjyx.api.verify.VerifyParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class RegisterPresenterImpl implements RegisterPresenter, Handler.Callback {
    RegisterView view;
    /**
     * Every countdown message clears this flag before countdown runs, and resetCountdown sets it
     * again.
     */
    private boolean counting = true;
    private Handler handler = new Handler(this);

    public RegisterPresenterImpl(RegisterView view) {
        this.view = view;
        view.onResult(this);
    }

    /**
     * Drops any queued tick, so a reset in mid-count, such as after a failed code request, ends
     * the chain before the button reopens.
     */
    final void resetCountdown() {
        handler.removeMessages(RegisterHandlerCode.VerificationCodeCounting.code);
        counting = true;
        view.enableVerifyButton();
    }

    @Override
    public void submit() {
        String phone = view.getPhone();
        String password = view.getPassword();
        String code = view.getCode();
        if (phone.isEmpty() || !RegexUtils.isMobileSimple(phone)) {
            view.showPhoneError();
        } else {
            view.hidePhoneError();
        }
        // Length counts UTF-16 chars: 6 and 20 pass, while 5 and 21 fail.
        if (password.length() < 6 || password.length() > 20) {
            view.showPasswordError();
        } else {
            view.hidePasswordError();
        }
        if (code.isEmpty()) {
            view.showCodeError();
        } else {
            view.hideCodeError();
        }
        boolean agreement = view.isAgreementChecked();
        // Only the agreement and non-empty fields decide whether the request is sent; the format
        // and length checks above only set the error hints.
        if (agreement && !phone.isEmpty() && !password.isEmpty() && !code.isEmpty()) {
            onStart();
        } else {
            if (!agreement) {
                view.showToast("请阅读并同意《爽快云销服务协议》");
            }
        }
    }

    @Override
    public void requestVerifyCode() {
        String phone = view.getPhone();
        if (phone.isEmpty() || !RegexUtils.isMobileSimple(phone)) {
            view.showPhoneError();
            return;
        } else {
            view.hidePhoneError();
        }
        Verify verify = NetManager.create(Verify.class);
        // Loading is off for this call. The subscriber's onSubscribe disables the button and
        // starts the countdown as soon as the request is subscribed.
        RxManager.getInstance().subscribe(view, verify.requestSignup(VerifyParams.Companion.newSignup(view.getPhone())), new VerifyCodeSubscriber(this, false, true));
    }

    @Override
    public boolean handleMessage(Message message) {
        RegisterHandlerCode code = RegisterHandlerCode.parse(message.what);
        switch (code) {
            case VerificationCodeCounting:
                counting = false;
                countdown(message.arg1);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void sendMessage(RegisterHandlerCode code, int arg1, int arg2, Object object, long delay) {
        // removeMessages in resetCountdown matches on this what value, which is why code.code is
        // used here.
        Message message = handler.obtainMessage(code.code);
        message.what = code.code;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = object;
        if (delay > 0) {
            handler.sendMessageDelayed(message, delay);
        } else {
            handler.sendMessage(message);
        }
    }

    @Override
    public void onStart() {
        Register register = NetManager.create(Register.class);
        // Loading is on, so the fragment's blocking dialog appears for this call. A reply with
        // status 0 leads to login, and any other status shows the server's message.
        RxManager.getInstance().subscribe(view, register.register(new RegisterParams(view.getPhone(), view.getPassword(), view.getCode())), new RegisterSubscriber(this, true, true));
    }

    @Override
    public void onStop() {

    }

    private void countdown(int second) {
        view.setVerifyButtonText(second + "秒后可重新获取验证码");
        // Example: arg1 of 2 shows 2 and posts 1 after 1000 ms. Then 1 is shown and 0 is posted.
        // At 0 the text shows 0 and resetCountdown restores the button label.
        if (second > 0 && !counting) {
            sendMessage(RegisterHandlerCode.VerificationCodeCounting, second - 1, 0, null, 1000);
        } else {
            resetCountdown();
        }
    }
}
