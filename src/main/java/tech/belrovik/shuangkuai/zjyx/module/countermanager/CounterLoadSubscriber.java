/*
 * Receives the counter data request and passes its favourites list to the presenter's
 * refreshFavorites, showing the view's waiting indicator while the request runs.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import tech.belrovik.shuangkuai.zjyx.model.CounterModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CounterLoadSubscriber extends RxSubscriber<Response<CounterModel>> {
    final CounterBackgroundPresenterImpl owner;

    CounterLoadSubscriber(CounterBackgroundPresenterImpl owner, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.owner = owner;
    }

    @Override
    protected void hideLoading() {
        owner.view.dismissWaiting();
    }

    @Override
    protected void showLoading() {
        owner.view.showWaiting();
    }

    @Override
    protected void _onNext(Response<CounterModel> response) {
        // A non-zero status is dropped here with no message, so the favourites already shown stay
        // as they are.
        if (response.getStatus() == 0) {
            owner.refreshFavorites(response.getResult().getFavorites());
        }
    }

    @Override
    protected void _onError() {

    }
}
