/*
 * Fetches a source company's contacts for the xiaobai screen and hands the result to the view's
 * showContact, which dials the first staff phone. Loading state is routed to the view's dialog and
 * content.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai;

import tech.belrovik.shuangkuai.zjyx.model.ContactModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ContactSubscriber extends RxSubscriber<Response<ContactModel>> {

    private final OrderDetailPresenterImpl presenter;

    ContactSubscriber(OrderDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    /**
     * Errors reveal the content and show the server message as a toast.
     */
    @Override
    protected void _onError() {
        presenter.view.showContentView();
        UIHelper.showToast(message);
    }

    @Override
    protected void hideLoading() {
        // This is the same call as on the error path, so the dialog closes either way.
        presenter.view.showContentView();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoadingDialog();
    }

    @Override
    protected void _onNext(Response<ContactModel> contactModelResponse) {
        // Only the response itself is null-checked, and its result is passed to showContact as it
        // is.
        if (contactModelResponse != null) {
            presenter.view.showContact(contactModelResponse.getResult());
        }
    }
}
