/*
 * Runs the reset flow: requestVerifyCode checks the phone and sends a code request, and submit
 * sends phone, password and code, with VerifySubscriber and PasswordModifySubscriber handling the
 * answers. A Handler with this class as its callback drives the per-second countdown, and
 * resetCounting cancels it. The constructor hands itself to the view, which is how the fragment
 * gets its presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.forgetpwd;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.RegexUtils;

import tech.belrovik.shuangkuai.zjyx.api.pwdmodify.ModifyParams;
import tech.belrovik.shuangkuai.zjyx.api.pwdmodify.PasswordModify;
import tech.belrovik.shuangkuai.zjyx.api.verify.Verify;
import tech.belrovik.shuangkuai.zjyx.api.verify.VerifyParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class ForgetPasswordPresenterImpl implements ForgetPasswordPresenter, Handler.Callback {
    ForgetPasswordView view;

    public ForgetPasswordPresenterImpl(ForgetPasswordView view) {
        this.view = view;
        this.view.onResult(this);
    }

    /**
     * Uses the looper of the thread that builds the presenter and sends every message to
     * handleMessage below.
     */
    private Handler handler = new Handler(this);
    private boolean codeReady = true;

    /**
     * Removing the pending tick stops the countdown at once; the subscribers call this on failure
     * so the button becomes usable again.
     */
    final void resetCounting() {
        handler.removeMessages(ForgetPasswordHandlerCode.VerificationCodeCounting.code);
        codeReady = true;
        view.resetGetCodeButton();
    }

    @Override
    public void requestVerifyCode() {
        //验证用户输入的手机号信息
        String phone = this.view.getPhone();
        // If the number is empty or fails RegexUtils.isMobileSimple, no request is sent and the
        // phone field shows its error.
        if (!phone.isEmpty() && RegexUtils.isMobileSimple(phone)) {
            view.clearPhoneError();
            RxManager
                    .getInstance()
                    .subscribe(view,
                            NetManager.create(Verify.class)
                                    .request(VerifyParams.Companion.newVerify(null, view.getPhone())), new VerifySubscriber(this, false, true));
        } else {
            view.showPhoneError();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Unknown what values parse to Null and reach return false, so Handler falls back to its
        // own handling.
        ForgetPasswordHandlerCode handlerCode = ForgetPasswordHandlerCode.parse(msg.what);
        switch (handlerCode) {
            case VerificationCodeCounting:
                codeReady = false;
                countDown(msg.arg1);
                return true;
        }
        return false;
    }


    //提交验证信息

    @Override
    public void submit() {

        // submit only delegates to onStart, so both start the same request.
        onStart();
    }

    //提交手机号，密码，验证码等验证信息
    @Override
    public void onStart() {
        System.out.println("提交验证信息");
        String phone = view.getPhone();
        String code = view.getCode();
        String password = view.getPassword();
        RxManager
                .getInstance()
                .subscribe(view,
                        NetManager.create(PasswordModify.class)
                                .modifyForForget(ModifyParams.Companion.createForget(phone, password, code)),
                        new PasswordModifySubscriber(this, true, true));

    }

    @Override
    public void sendMessage(ForgetPasswordHandlerCode code, int ext1, int ext2, Object obj, long dely) {
        Message msg = handler.obtainMessage(code.code);
        msg.what = code.code;
        msg.arg1 = ext1;
        msg.arg2 = ext2;
        msg.obj = obj;
        // A positive delay posts the message that many milliseconds later; zero or a negative
        // value posts it at once.
        if (dely > 0) {
            handler.sendMessageDelayed(msg, dely);
        } else {
            handler.sendMessage(msg);
        }
    }


    private void countDown(int second) {

        view.setGetCodeText(second + "秒后可重新获取验证码");
        // Trace: a tick with 99 shows the 99-second label and posts 98 one second later; when the
        // tick with 0 arrives, the label reads 0 and resetCounting restores the button.
        if (second > 0 && !codeReady) {
            sendMessage(ForgetPasswordHandlerCode.VerificationCodeCounting, second - 1, 0, null, 1000);
        } else {
            resetCounting();
        }
    }

    @Override
    public void onStop() {
    }
}
