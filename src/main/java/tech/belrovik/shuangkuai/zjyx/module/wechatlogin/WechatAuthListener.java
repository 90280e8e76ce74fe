/*
 * Receives the outcome of WeChat authorization. Cancelling closes the auth dialog and leaves the
 * page, an error closes it and offers a retry, and success stores the credentials on the
 * presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

import cn.sharesdk.framework.Platform;

import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

// 微信授权回调
class WechatAuthListener implements ShareUtil.AuthCallBack {
    final AuthorizeTask task;

    WechatAuthListener(AuthorizeTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(Platform platform) {
        task.presenter.view.hideAuthDialog();
        task.presenter.view.exitPage();
    }

    @Override
    public void onError(Platform platform, Throwable throwable) {
        task.presenter.view.hideAuthDialog();
        task.presenter.view.showLoginFailedDialog();
    }

    @Override
    public void onSuccess(Platform platform, String name, String icon, String accessToken,
                           String openId) {
        System.out.println(String.format("授权信息:name='%s',icon='%s',openId='%s'",
                name, icon, openId));
        task.presenter.accessToken = accessToken;
        task.presenter.openId = openId;

        // The credentials are stored before posting so that the login started by
        // UpdateUserInfoTask reads them; the view work runs on the handler's thread.
        task.presenter.handler.post(new UpdateUserInfoTask(this, name, icon));
    }
}
