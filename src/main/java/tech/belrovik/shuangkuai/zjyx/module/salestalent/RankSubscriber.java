/*
 * Receives the ranking response for the sales-talent presenter and hands it to that presenter's
 * view, whose showRank renders it. The loading hooks switch the view's refresh indicator on and
 * off around the request.
 */
package tech.belrovik.shuangkuai.zjyx.module.salestalent;

import tech.belrovik.shuangkuai.zjyx.model.SalesTalentModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class RankSubscriber extends RxSubscriber<SalesTalentModel> {
    final SalesTalentPresenterImpl presenter;

    RankSubscriber(SalesTalentPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(SalesTalentModel data) {
        // The whole model goes to the view, which splits it into the top three and the rest.
        presenter.view.showRank(data);
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
