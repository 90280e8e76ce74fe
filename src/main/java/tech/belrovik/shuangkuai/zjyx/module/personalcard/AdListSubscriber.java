/*
 * Sends an ad list response to the personal card view: the result list goes to showAds, and the
 * base subscriber's loading hooks drive the view's own loading indicator.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.AdModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class AdListSubscriber extends RxSubscriber<Response<List<AdModel>>> {
    final PersonalCardPresenter presenter;

    AdListSubscriber(PersonalCardPresenter presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void _onNext(Response<List<AdModel>> response) {
        // Passes the result list on as it is, with no null or empty check, so the view decides how
        // to show an empty list.
        presenter.view.showAds(response.getResult());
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
