/*
 * Declares the two sides of a password-reset screen. The view exposes the phone, verification
 * code, password and confirmation fields, and shows or clears an empty-field error for each. It
 * also locks and unlocks the code button around a countdown. The presenter submits the reset,
 * requests a code over the network and queues delayed handler messages.
 */
package tech.belrovik.shuangkuai.zjyx.module.forgetpwd;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface ForgetPasswordContract {
    interface View extends BaseView<ForgetPasswordContract.Presenter> {

        String getPhone();

        String getVerificationCode();

        String getPassword();

        String getPasswordConfirm();

        void showLoading();

        void hideLoading();

        void showPhoneEmpty();

        void showVerificationCodeEmpty();

        void showPasswordEmpty();

        void showPasswordConfirmEmpty();

        void hidePhoneError();

        void hideVerificationCodeError();

        void hidePasswordError();

        void hidePasswordConfirmEmpty();

        void lockVerificationCodeBtn();

        void onVerificationCodeButtonCounting();

        void unlockVerificationCodeBtn();

        void onShowCountingMessage(String message);

        void showAlert(String message);

        void toLogin();
    }

    interface Presenter extends BasePresenter {

        void modify();

        void getVerificationCodeForNetWork();

        /**
         * The code, two integer arguments, object and delay mirror the parts of a delayed Android
         * handler message, with the code given as a ForgetPasswordHandlerCode rather than a plain
         * int.
         */
        void sendHandlerMessage(ForgetPasswordHandlerCode code, int arg1, int arg2, Object obj, long delay);

    }
}
