/*
 * Contract for submitting the reset, requesting a code, and posting messages to the presenter's
 * handler with an optional millisecond delay.
 */
package tech.belrovik.shuangkuai.zjyx.module.forgetpwd;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface ForgetPasswordPresenter extends LifecycleCallback {

    void submit();

    void requestVerifyCode();

    void sendMessage(ForgetPasswordHandlerCode code, int arg1, int arg2, Object obj, long dely);
}
