/*
 * Receives the login response: a non-zero status shows the subscriber's message, status zero
 * stores the user globally and hands over to the view's password-strength check, and a failure
 * shows the login error dialog. The loading hooks forward to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.login;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class LoginSubscriber extends RxSubscriber<UserModel> {

    final LoginPresenterImpl presenter;

    LoginSubscriber(LoginPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(UserModel userModel) {
    }

    @Override
    protected void _onError() {
        presenter.view.showLoginError();
    }

    @Override
    protected void specialHandler(UserModel userModel) {
        if (userModel.getStatus() != 0) {
            presenter.view.showMessage(message);
        } else {
            // The user is stored before checkPassword so it is already set by the time the main
            // screen opens.
            SKApplication.setUser(userModel);
            presenter.view.checkPassword();
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

}
