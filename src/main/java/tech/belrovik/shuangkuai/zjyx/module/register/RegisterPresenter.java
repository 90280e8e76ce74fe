package tech.belrovik.shuangkuai.zjyx.module.register;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * For sendMessage, delay is in milliseconds. Zero or less posts the message at once.
 */
public interface RegisterPresenter extends LifecycleCallback {
    void submit();

    /**
     * @param what  a message code
     * @param arg1  first arg
     * @param arg2  second arg
     * @param obj   object arg
     * @param delay time
     */
    void sendMessage(RegisterHandlerCode what, int arg1, int arg2, Object obj, long delay);

    void requestVerifyCode();
}
