package tech.belrovik.shuangkuai.zjyx.module.forgetpwd;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

/**
 * Screen operations driven by the presenter and its subscribers. The presenter arrives via
 * onResult.
 */
public interface ForgetPasswordView extends ResultCallback<ForgetPasswordPresenter> {
    /**
     * Starts the visible resend countdown on the get-code button.
     */
    void startCounting();

    String getCode();

    void resetGetCodeButton();

    void disableGetCodeButton();

    void showProgress();

    void dismissProgress();

    String getPhone();

    void setGetCodeText(String text);

    void navigateToLogin();

    void showMessage(String msg);

    String getPassword();

    void showPhoneError();

    void clearPhoneError();
}
