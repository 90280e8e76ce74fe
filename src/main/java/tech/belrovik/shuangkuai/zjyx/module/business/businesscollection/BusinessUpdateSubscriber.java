/*
 * Handles the status-update request. The refresh spinner follows loading, and a failure shows a
 * toast. A success reloads the whole list from the server instead of changing the row locally; the
 * returned model is never read.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

import tech.belrovik.shuangkuai.zjyx.model.BusinessInfoModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

final class BusinessUpdateSubscriber extends RxSubscriber<Response<BusinessInfoModel>> {
    final BusinessCollectionPresenterImpl presenter;

    BusinessUpdateSubscriber(BusinessCollectionPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("修改失败！");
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
    protected void _onNext(Response<BusinessInfoModel> response) {
        // The reload goes back through the view's loadData to presenter.onStart.
        presenter.view.loadData();
    }
}
