/*
 * Handles the response to the request that binds a phone number to the WeChat account. Status 0
 * means bound, and it then logs in again with the stored WeChat credentials; any other status, or
 * an error, shows the same failure message. Its loading hooks drive the fragment's auth dialog,
 * not the login dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class BindWechatSubscriber extends RxSubscriber<Response<String>> {
    final WechatLoginPresenter presenter;

    BindWechatSubscriber(WechatLoginPresenter presenter, boolean isShowLoading, boolean
            isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessageDialog("绑定失败,请稍后再试");
    }

    @Override
    protected void specialHandler(Response<String> response) {
        if (response.getStatus() == 0) {
            UIHelper.showToast("绑定成功");
            presenter.loginWithWechat();
        } else {
            presenter.view.showMessageDialog("绑定失败,请稍后再试");
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideAuthDialog();
    }

    @Override
    protected void showLoading() {
        presenter.view.showAuthLoadingDialog();
    }

    @Override
    protected void _onNext(Response<String> response) {
    }
}
