package tech.belrovik.shuangkuai.zjyx.module.register;

import io.reactivex.disposables.Disposable;

import tech.belrovik.shuangkuai.zjyx.model.VerifyModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

/**
 * Subscriber for verification code requesting.
 */
class VerifyCodeSubscriber extends RxSubscriber<VerifyModel> {
    final RegisterPresenterImpl presenter;

    /**
     * Construct subscriber for verification code requesting.
     *
     * @param presenter The presenter
     * @param isShowLoading Whether respond to loading
     * @param isSpecial Whether every reply goes to specialHandler instead of _onNext and _onError
     */
    VerifyCodeSubscriber(RegisterPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        // After a network failure the button is given back so the user can ask again.
        presenter.resetCountdown();
        presenter.view.showDialog("无法获取验证码，请稍后再试。");
    }

    @Override
    protected void specialHandler(VerifyModel baseResponse) {
        // A non-zero status means the server refused. The countdown is cancelled and the button
        // re-enabled before the server's message is shown.
        if (baseResponse.getStatus() != 0) {
            presenter.resetCountdown();
            presenter.view.showDialog(baseResponse.getMessage());
        } else {
            // Success
            presenter.view.showDialog("验证码已发送至该手机,请注意查收。");
        }
    }

    @Override
    protected void _onNext(VerifyModel verifyCodeModel) {
        // Success
        presenter.view.showDialog("验证码已发送至该手机,请注意查收。");
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The button is locked and the countdown started as soon as the request is subscribed,
        // before any reply. This blocks repeated taps while the request is in flight.
        super.onSubscribe(disposable);
        presenter.view.disableVerifyButton();
        presenter.view.startCountdown();
    }
}
