/*
 * Receives the reply to PersonalCardPresenter.showPhotos and forwards its result to the view.
 * Loading is shown and hidden through the presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardPickModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

/**
 * Shows the picked card through showPickedCard; on error only the loading state is undone.
 */
class PickSubscriber extends RxSubscriber<SalesBizCardPickModel> {

    final PersonalCardPresenter presenter;

    PickSubscriber(PersonalCardPresenter presenter,
                     boolean isShowLoading,
                     boolean isSpecial) {
        // PersonalCardPresenter passes isSpecial false here, as it does for DetailSubscriber, so
        // the result is read in _onNext.
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(SalesBizCardPickModel responseModel) {
        // Reads getResult() directly, with no status check like the payment subscribers'
        // specialHandler.
        presenter.view.showPickedCard(responseModel.getResult());
    }

    @Override
    protected void _onError() {
        // do nothing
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
