/*
 * Receives the buddy-list response for the partner presenter and routes it back. The result list
 * goes to onBuddiesLoaded, while loading start, loading end and errors toggle the fragment's
 * refresh spinner through the presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.contacts.contactspartner;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.BuddyModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class BuddyListSubscriber extends RxSubscriber<Response<List<BuddyModel>>> {
    final ContactsPartnerPresenterImpl presenter;


    BuddyListSubscriber(ContactsPartnerPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.hideRefreshing();
    }

    @Override
    protected void _onNext(Response<List<BuddyModel>> response) {
        // Only the result payload is passed on, and onBuddiesLoaded drops a null result.
        presenter.onBuddiesLoaded(response.getResult());
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideRefreshing();
    }

    @Override
    protected void showLoading() {
        presenter.view.showRefreshing();
    }
}
