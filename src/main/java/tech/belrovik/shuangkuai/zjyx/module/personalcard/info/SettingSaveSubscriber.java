/*
 * Handles the response to saving one display switch. It only shows and hides the view's loading
 * dialog, so the switch keeps the state it was given before the request, whatever the response
 * holds.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.info;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

/**
 * 显示信息保存详情数据subscriber
 *
 */

class SettingSaveSubscriber extends RxSubscriber<Response<String>> {

    /**
     * Owning presenter, read only for its view.
     */
    final PersonalCardInfoPresenterImpl presenter;

    SettingSaveSubscriber(PersonalCardInfoPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<String> result) {
        result.getStatus();
    }
}
