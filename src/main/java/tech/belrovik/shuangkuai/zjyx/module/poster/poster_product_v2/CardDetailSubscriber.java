/*
 * Receives the business-card detail response started by the presenter's loadDetail and hands its
 * result to the activity, showing and dismissing the activity's loading dialog around the request.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CardDetailSubscriber extends RxSubscriber<SalesBizCardDetailModel> {

    final PosterProductPresenterImpl presenter;

    CardDetailSubscriber(PosterProductPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(SalesBizCardDetailModel model) {
        // Only the model's result payload is passed on; the activity reached through the presenter
        // applies it.
        presenter.activity.applyBizCard(model.getResult());
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        presenter.activity.dismissLoadingDialog();
    }

    @Override
    protected void showLoading() {
        presenter.activity.showLoadingDialog();
    }
}
