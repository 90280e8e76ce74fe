/*
 * Handles the request for an SMS verification code. The button is disabled and the 99-second
 * countdown starts as soon as the request is subscribed, before any reply arrives; a nonzero
 * status or an error cancels the countdown, re-enables the button and shows a message.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

import io.reactivex.disposables.Disposable;

import tech.belrovik.shuangkuai.zjyx.model.VerifyModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class VerifyCodeSubscriber extends RxSubscriber<VerifyModel> {
    final WechatLoginPresenter presenter;

    VerifyCodeSubscriber(WechatLoginPresenter presenter, boolean isShowLoading, boolean
            isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(VerifyModel model) {
        presenter.view.showMessageDialog("验证码已发送至该手机,请注意查收。");
    }

    @Override
    protected void _onError() {
        presenter.resetVerifyState();
        presenter.view.showMessageDialog("无法获取验证码，请稍后再试。");
    }

    @Override
    protected void specialHandler(VerifyModel model) {
        // A nonzero status shows the server's own message text rather than a fixed one.
        if (model.getStatus() != 0) {
            presenter.resetVerifyState();
            presenter.view.showMessageDialog(model.getMessage());
        } else {
            presenter.view.showMessageDialog("验证码已发送至该手机,请注意查收。");
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        presenter.view.disableVerifyButton();
        presenter.view.startCodeCountdown();
    }
}
