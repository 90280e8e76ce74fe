/*
 * Handles the token refresh during launch. On status 0 it writes the new expiry and access token
 * into the shared token info and reruns checkLogin; any other status or an error sends the user to
 * login.
 */
package tech.belrovik.shuangkuai.zjyx.module.launch;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.LoginTokenModel;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class TokenRefreshSubscriber extends RxSubscriber<LoginTokenModel> {

    private final LaunchPresenterImpl presenter;

    TokenRefreshSubscriber(LaunchPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.goLogin();
    }

    @Override
    protected void specialHandler(LoginTokenModel loginTokenModel) {
        // Only the expiry and the access token change here. The rerun check sees the new expiry
        // and, if it is more than three minutes away, goes on to the profile fetch.
        if (loginTokenModel.getStatus() == 0) {
            UserModel.TokenInfoBean tokenInfo = SKApplication.getUserModel().getTokenInfo();
            tokenInfo.setExpireAt(loginTokenModel.getResult().getExpireAt());
            tokenInfo.setAccessToken(loginTokenModel.getResult().getAccessToken());
            presenter.checkLogin();
        } else {
            presenter.goLogin();
        }
    }

    @Override
    protected void _onNext(LoginTokenModel loginTokenModel) {
    }

}
