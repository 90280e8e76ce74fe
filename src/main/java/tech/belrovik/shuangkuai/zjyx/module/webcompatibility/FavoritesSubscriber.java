/*
 * Handles the reply to the counter request made by LoadCounterRunnable, routing loading-indicator
 * calls to that runnable's presenter view and opening the favorites dialog on success.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import tech.belrovik.shuangkuai.zjyx.model.CounterModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

@SuppressWarnings("all")
class FavoritesSubscriber extends RxSubscriber<Response<CounterModel>> {
    final LoadCounterRunnable owner;

    FavoritesSubscriber(LoadCounterRunnable owner, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.owner = owner;
    }

    @Override protected void hideLoading() {
        owner.presenter.view.dismissLoading();
    }

    @Override protected void showLoading() {
        owner.presenter.view.showLoading();
    }

    @Override protected void _onError() { }

    /**
     * A status of 0 means success; only then is the favorites value passed on with the product id
     * and refresh flag from the runnable. Any other status is dropped without feedback, and so are
     * errors.
     */
    @Override protected void _onNext(Response<CounterModel> model) {
        if (model.getStatus() == 0) {
            owner.presenter.showFavoritesDialog(model.getResult().getFavorites(), owner.productId, owner.refresh);
        }
    }
}
