/*
 * Receives the award-list response for AwardPresenterImpl and drives its view. Loading toggles the
 * swipe indicator, and a status of 0 passes the result's awards to showAwards. _onError shows an
 * empty list, and it runs for a null response or a nonzero status as well.
 */
package tech.belrovik.shuangkuai.zjyx.module.award;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.model.AwardModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class AwardListSubscriber extends RxSubscriber<Response<AwardModel>> {

    /**
     * Reads the presenter's package-private view field on every callback instead of keeping its
     * own view reference.
     */
    final AwardPresenterImpl presenter;

    AwardListSubscriber(AwardPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showAwards(new ArrayList<>());
    }

    @Override
    protected void hideLoading() {
        presenter.view.stopRefresh();
    }

    @Override
    protected void showLoading() {
        presenter.view.startRefresh();
    }

    @Override
    protected void _onNext(Response<AwardModel> response) {
        if (response == null || response.getStatus() != 0) {
            _onError();
            return;
        }

        presenter.view.showAwards(response.getResult().getAwards());
    }
}
