/*
 * Subscriber for the regular group-buy request. Each response goes to the presenter's
 * handleResult, and the loading hooks show and hide the refresh spinner on the presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.groupbuy;

import tech.belrovik.shuangkuai.zjyx.model.GroupbuyModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class GroupBuySubscriber extends RxSubscriber<GroupbuyModel> {


    final GroupBuyPresenterImpl presenter;

    GroupBuySubscriber(GroupBuyPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(GroupbuyModel groupbuyModel) {
        // handleResult returns early on a null model, so nothing is checked here.
        presenter.handleResult(groupbuyModel);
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
    protected void _onError() {

    }
}
