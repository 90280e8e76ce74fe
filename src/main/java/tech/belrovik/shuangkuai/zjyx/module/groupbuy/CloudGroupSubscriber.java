/*
 * Subscriber for the cross-border group-buy request that GroupBuyPresenterImpl starts when the
 * view reports isCloud. While loading, its show and hide hooks drive the refresh spinner on the
 * presenter's view. When a response arrives, the view gets a new empty list and the response
 * itself is not read.
 */
package tech.belrovik.shuangkuai.zjyx.module.groupbuy;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.model.CloudGroupModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.model.SpecialModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CloudGroupSubscriber extends RxSubscriber<Response<CloudGroupModel>> {


    final GroupBuyPresenterImpl presenter;

    CloudGroupSubscriber(GroupBuyPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideRefreshing();
    }

    @Override
    protected void showLoading() {
        presenter.view.showRefreshing();
    }

    @Override
    protected void _onNext(Response<CloudGroupModel> cloudGroupModelResponse) {
        presenter.view.showGroupBuyList(new ArrayList<SpecialModel>());
    }

    @Override
    protected void _onError() {

    }
}
