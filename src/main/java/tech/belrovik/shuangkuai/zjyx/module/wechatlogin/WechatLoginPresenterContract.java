/*
 * Actions the fragment can ask of its presenter, plus LifecycleCallback; the presenter also uses
 * its onStart as the phone-binding request.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface WechatLoginPresenterContract extends LifecycleCallback {
    void validateAndBind();
    void requestVerifyCode();
    void startWechatAuthorize();
    void loginWithWechat();
    void sendMessage(WechatLoginHandlerCode code, int arg1, int arg2, Object obj, long delay);
}
