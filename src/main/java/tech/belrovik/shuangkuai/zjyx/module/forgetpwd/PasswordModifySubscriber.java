/*
 * Receives the result of the password-reset request for the presenter. The loading callbacks drive
 * the view's progress dialog, and the response status decides whether the view shows a message or
 * moves on to login.
 */
package tech.belrovik.shuangkuai.zjyx.module.forgetpwd;

import tech.belrovik.shuangkuai.zjyx.model.RegisterModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 返回的状态码
 * -2 验证码已过期
 * 0  成功
 * 其他 失败
 */

class PasswordModifySubscriber extends RxSubscriber<RegisterModel> {
    final ForgetPasswordPresenterImpl presenter;

    PasswordModifySubscriber(ForgetPasswordPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(RegisterModel verifyModel) {

    }

    @Override
    protected void _onError() {
        System.out.println("验证失败");
    }

    @Override
    protected void specialHandler(RegisterModel baseModel) {
        // Status 0 shows a toast and opens the login screen; -2 and every other value only show a
        // dialog, so the user stays on the form to retry.
        switch (baseModel.getStatus()){
            default:
                presenter.view.showMessage("密码修改失败，请稍后再试。");
                break;
            case -2:
                presenter.view.showMessage("验证码已过期,请重新获取。");
                break;
            case 0:
                UIHelper.showToast("密码修改成功，请登陆");
                presenter.view.navigateToLogin();
                break;
        }
    }

    @Override
    protected void hideLoading() {
        // Both loading hooks go through the presenter's view, so the fragment owns the one
        // progress dialog.
        presenter.view.dismissProgress();
    }

    @Override
    protected void showLoading() {
        presenter.view.showProgress();
    }
}
