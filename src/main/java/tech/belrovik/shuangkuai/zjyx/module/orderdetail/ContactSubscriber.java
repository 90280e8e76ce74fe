/*
 * Passes the result of a contact lookup to the order detail view, using the presenter's view for
 * loading and errors.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import tech.belrovik.shuangkuai.zjyx.model.ContactModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ContactSubscriber extends RxSubscriber<Response<ContactModel>> {

    final OrderDetailPresenterImpl presenter;

    ContactSubscriber(OrderDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<ContactModel> response) {
        // A null response is skipped; otherwise its result goes to showContact as is.
        if (response != null) {
            presenter.view.showContact(response.getResult());
        }
    }

    @Override
    protected void _onError() {
        // Errors clear the loading indicator and show the server message.
        presenter.view.hideLoading();
        // _onError takes no argument, so the text comes from the message field inherited from
        // RxSubscriber.
        presenter.view.showMessage(message);
    }
}
