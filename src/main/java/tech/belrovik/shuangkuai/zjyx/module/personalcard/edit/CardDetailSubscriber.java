/*
 * Receives the card detail response for the edit screen and passes its result to the presenter's
 * view. On failure it shows the inherited error message as a toast, and it shows and hides loading
 * through the same view.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 名片详情返回的Subscriber
 *
 */

class CardDetailSubscriber extends RxSubscriber<SalesBizCardDetailModel> {

    /**
     * Owning presenter; each callback reads its view field.
     */
    final PersonalCardEditPresenter2 presenter;

    CardDetailSubscriber(PersonalCardEditPresenter2 presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void _onNext(SalesBizCardDetailModel result) {
        // The view gets only the inner result object, not the response wrapper.
        presenter.view.showCardDetail(result.getResult());
    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
