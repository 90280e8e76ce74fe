/*
 * Handles the answer to the verification-code request. The countdown starts when the subscription
 * begins, before any answer arrives. A failed call or a non-zero status cancels the countdown
 * through resetCounting and shows a message, while a success only confirms that the code was sent.
 */
package tech.belrovik.shuangkuai.zjyx.module.forgetpwd;

import io.reactivex.disposables.Disposable;
import tech.belrovik.shuangkuai.zjyx.model.VerifyModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class VerifySubscriber extends RxSubscriber<VerifyModel> {
    final ForgetPasswordPresenterImpl presenter;

    VerifySubscriber(ForgetPasswordPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Disabling comes first so the button cannot be pressed again during the request;
        // startCounting then posts the first tick.
        presenter.view.disableGetCodeButton();
        presenter.view.startCounting();
    }

    @Override
    protected void _onNext(VerifyModel verifyModel) {
        presenter.view.showMessage("验证码已发送至该手机,请注意查收。");
    }

    @Override
    protected void _onError() {
        presenter.resetCounting();
        presenter.view.showMessage("无法获取验证码，请稍后再试。");
    }

    @Override
    protected void specialHandler(VerifyModel baseModel) {
        // For a non-zero status the server's own message text is shown.
        if (baseModel.getStatus() != 0) {
            presenter.resetCounting();
            presenter.view.showMessage(baseModel.getMessage());
        } else {
            presenter.view.showMessage("验证码已发送至该手机,请注意查收。");
        }
    }


}
