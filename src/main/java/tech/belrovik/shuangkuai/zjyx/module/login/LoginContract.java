/*
 * Declares the login screen's contract. The presenter offers password login, forgotten-password
 * and WeChat login actions. The view reports progress, errors and success, and moves on to the
 * main screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.login;

import android.support.v4.app.Fragment;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface LoginContract {
    interface Presenter extends BasePresenter {
        void login();

        void toForgetPassword(Fragment fragment);

        void loginWeChat(Fragment fragment);
    }

    interface View extends BaseView<Presenter> {
        void showProgress();

        void hideProgress();

        void showError();

        void showSuccess();

        void notNullEdit();

        void showAlert(String message);

        void toMain();

        /**
         * login() takes no arguments, so the credentials are read back through these view getters.
         */
        String getUsername();

        String getPassword();
    }
}
