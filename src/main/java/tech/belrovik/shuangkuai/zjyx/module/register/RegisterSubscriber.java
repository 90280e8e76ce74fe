package tech.belrovik.shuangkuai.zjyx.module.register;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.model.RegisterModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Subscriber for the register request.
 */
class RegisterSubscriber extends RxSubscriber<RegisterModel> {
    final RegisterPresenterImpl presenter;

    /**
     * Constructor
     *
     * @param presenter The presenter
     * @param isShowLoading Whether respond to loading events
     * @param isSpecial Whether every reply goes to specialHandler instead of _onNext and _onError
     */
    RegisterSubscriber(RegisterPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        // Only logs. The error dialog, if any, comes from the RxSubscriber base, which the
        // constructor flag enables.
        System.out.println("注册失败");
    }

    @Override
    protected void specialHandler(RegisterModel baseResponse) {
        // Status 0 means success: a toast is shown and the user is sent to login. Any other status
        // shows the server message and leaves the form filled in.
        System.out.println("注册:" + JSON.toJSONString(baseResponse));
        // Register failed
        if (baseResponse.getStatus() != 0) {
            presenter.view.showDialog(baseResponse.getMessage());
        } else { // register successful
            UIHelper.showToast("注册成功，请登陆");
            presenter.view.navigateToLogin();
        }
    }

    @Override
    protected void _onNext(RegisterModel registerModel) {
    }

    @Override
    protected void hideLoading() {
        // The loading hooks drive the fragment's blocking dialog, since onStart passes isShowLoading as
        // true.
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

}
