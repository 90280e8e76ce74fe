package tech.belrovik.shuangkuai.zjyx.module.login;

import android.support.v4.app.Fragment;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * Login actions. login starts validation and the network request.
 */
public interface LoginPresenter extends LifecycleCallback {

    /**
     * 登陆
     */
    void login();

    /**
     * 打开忘记密码
     */
    void openForgetPassword(Fragment fragment);
}
