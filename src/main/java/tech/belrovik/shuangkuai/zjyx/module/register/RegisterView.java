/*
 * Contract the registration presenter drives. It covers reading the phone, password, code and
 * agreement box, toggling per-field error hints, the loading dialog, the verify button and
 * countdown, and navigation to login.
 */
package tech.belrovik.shuangkuai.zjyx.module.register;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface RegisterView extends ResultCallback<RegisterPresenter> {
    String getPhone();

    String getPassword();

    String getCode();

    boolean isAgreementChecked();

    void showPhoneError();

    void hidePhoneError();

    void showPasswordError();

    void hidePasswordError();

    void showCodeError();

    void hideCodeError();

    void showToast(String msg);

    void showLoading();

    void hideLoading();

    void showDialog(String message);

    void enableVerifyButton();

    void disableVerifyButton();

    void setVerifyButtonText(String string);

    void startCountdown();

    void navigateToLogin();
}
