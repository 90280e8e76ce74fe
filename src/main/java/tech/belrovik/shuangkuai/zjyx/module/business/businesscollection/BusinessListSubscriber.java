/*
 * Handles the list request. The loading hooks toggle the view's refresh spinner, an error only
 * hides it, and a non-null response hands its result list to showBusinessList.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.BusinessCollectionModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class BusinessListSubscriber extends RxSubscriber<Response<List<BusinessCollectionModel>>> {
    final BusinessCollectionPresenterImpl presenter;

    BusinessListSubscriber(BusinessCollectionPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        // A failed load hides the spinner and shows no message.
        presenter.view.hideRefresh();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideRefresh();
    }

    @Override
    protected void showLoading() {
        presenter.view.showRefresh();
    }

    @Override
    protected void _onNext(Response<List<BusinessCollectionModel>> response) {
        // A null response leaves the current list as it is. A null result inside a response is
        // passed on, and the view then shows the empty-state label.
        if (response != null) {
            List<BusinessCollectionModel> businessList = response.getResult();
            presenter.view.showBusinessList(businessList);
        }
    }
}
