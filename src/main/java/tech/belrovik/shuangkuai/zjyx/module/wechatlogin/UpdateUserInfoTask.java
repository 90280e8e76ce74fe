/*
 * Runnable posted after a successful WeChat authorization. It shows the returned nickname and
 * avatar, closes the auth dialog and then starts the login request, all on the presenter's handler
 * thread.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

// 更新用户昵称头像
class UpdateUserInfoTask implements Runnable {
    final WechatAuthListener owner;
    final String nickname;
    final String avatarUrl;

    UpdateUserInfoTask(WechatAuthListener owner, String nickname, String avatarUrl) {
        this.owner = owner;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void run() {
        owner.task.presenter.view.showNickname(nickname);
        owner.task.presenter.view.showAvatar(avatarUrl);
        owner.task.presenter.view.hideAuthDialog();
        // Log in right away without waiting for user input
        owner.task.presenter.loginWithWechat();
    }
}
