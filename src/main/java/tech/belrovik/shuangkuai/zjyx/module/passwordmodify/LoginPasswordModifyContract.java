/*
 * Pairs a view and presenter for changing the login password. The view hands over the old, new and
 * confirmation entries, shows or hides an error for each field, and displays the account. The
 * presenter loads the account and runs the change.
 */
package tech.belrovik.shuangkuai.zjyx.module.passwordmodify;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface LoginPasswordModifyContract {

    interface View extends BaseView<Presenter> {

        String getOldPassword();

        String getNewPassword();

        String getConfirmPassword();

        void showLoading();

        void hideLoading();

        void showAlert(String msg);

        void toBack();

        void setAccount(String account);

        void showOldPasswordError();

        void showNewPasswordError();

        void showConfirmPasswordError();

        void hideOldPasswordError();

        void hideNewPasswordError();

        void hideConfirmPasswordError();
    }

    interface Presenter extends BasePresenter {

        void getAccount();

        void modify();
    }
}
