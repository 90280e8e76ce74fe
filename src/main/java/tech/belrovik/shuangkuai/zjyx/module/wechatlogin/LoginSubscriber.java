/*
 * Handles the login response. The returned user is printed as JSON and stored application-wide
 * before its status is checked, so an unauthorized result also replaces the stored user. Showing
 * and hiding the loading dialog go through the presenter's handler rather than calling the view
 * directly.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class LoginSubscriber extends RxSubscriber<UserModel> {
    final WechatLoginPresenter presenter;

    LoginSubscriber(WechatLoginPresenter presenter, boolean isShowLoading,
                    boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showAuthFailedDialog();
    }

    @Override
    protected void specialHandler(UserModel user) {
        System.out.println(JSON.toJSONString(user));
        SKApplication.setUser(user);
        int status = user.getStatus();
        switch (status) {
            // Status -1003 only updates the status text and stays on the page; any status other
            // than -1003 and 0 falls through with no visible change.
            case -1003:
                presenter.view.setAuthStatus("尚未授权");
                break;
            case 0:
                presenter.view.setAuthStatus("授权成功");
                System.out.println("登陆成功");
                // Navigate to main
                presenter.navigateToMain();
                break;
        }
    }

    @Override
    protected void hideLoading() {
        presenter.handler.post(new DismissLoadingTask(this));
    }

    @Override
    protected void showLoading() {
        presenter.handler.post(new ShowLoadingTask(this));
    }

    @Override
    protected void _onNext(UserModel model) {
    }
}
