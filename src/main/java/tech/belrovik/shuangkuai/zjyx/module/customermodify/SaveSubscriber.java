/*
 * Subscriber for a single field save, pairing the presenter with a SaveCallback: any response
 * reaching _onNext reloads the presenter's customer and then calls onSuccess, without checking the
 * response status, while an error calls the callback's doSave. Loading show and hide go to the
 * view.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class SaveSubscriber extends RxSubscriber<Response<String>> {
    final CustomerEditPresenter owner;
    final SaveCallback callback;

    SaveSubscriber(CustomerEditPresenter presenter, boolean isShowLoading, boolean isSpecial, SaveCallback callback) {
        super(isShowLoading, isSpecial);
        owner = presenter;
        this.callback = callback;
    }

    @Override
    protected void _onError() {
        callback.doSave();
    }

    @Override
    protected void hideLoading() {
        owner.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        owner.view.showLoading();
    }

    @Override
    protected void _onNext(Response<String> it) {
        owner.loadCustomer(owner.customer);
        callback.onSuccess();
    }
}
