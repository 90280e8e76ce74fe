/*
 * Declares the presenter and view pair for a registration form with phone, password and
 * verification code fields. The presenter requests a code over the network, schedules handler
 * messages and registers.
 */
package tech.belrovik.shuangkuai.zjyx.module.register;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface RegisterContract {

    interface Presenter extends BasePresenter {

        /**
         * Identifies the message by a RegisterHandlerCode and carries two int arguments, an object
         * payload and a long delayMillis.
         */
        void sendHandlerMessage(RegisterHandlerCode code, int delay, int arg2, Object obj, long delayMillis);

        void getVerificationCodeForNetWork();

        void register();
    }

    interface View extends BaseView<Presenter> {

        void showLoading();
        void hideLoading();

        String getPhone();
        /**
         * Each field has a getter plus show and hide methods for its empty-input error. For the
         * phone field, the hide method is named hidePhoneError.
         */
        void showPhoneEmpty();
        void hidePhoneError();

        String getPassword();
        void showPasswordEmpty();
        void hidePasswordEmpty();

        String getVerificationCodeForEditText();
        void showVerificationCodeEmpty();
        void hideVerificationCodeEmpty();
        /**
         * These come as a pair, so a button locked during a countdown stays locked until
         * unlockVerificationCodeBtn is called.
         */
        void lockVerificationCodeBtn();
        void unlockVerificationCodeBtn();

        boolean isAgree();
        void showEmpty(String content);

        void showError(String content);

        void onShowCountingMessage(String msg);
        void onVerificationCodeButtonCounting();

        void toLogin();
    }
}
