package tech.belrovik.shuangkuai.zjyx.module.login;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

/**
 * Screen side of login: dialogs, input values, and the strength check run after a successful
 * login.
 */
public interface LoginView extends ResultCallback<LoginPresenter> {

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 显示用户密码不能为空提示
     */
    void showEmptyInputError();

    /**
     * 显示登陆失败
     */
    void showLoginError();

    /**
     * 显示信息
     *
     * @param message 信息
     */
    void showMessage(String message);

    /**
     * 验证密码强度
     */
    void checkPassword();


    /**
     * 获取密码
     *
     * @return 密码
     */
    String getPassword();

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    String getUsername();
}
