/*
 * Connects an Rx request for a list of ad models to PosterActivity. Loading is shown and dismissed
 * through the activity, and each delivered response passes its result list to the activity's page
 * setup.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.AdModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class AdSubscriber extends RxSubscriber<Response<List<AdModel>>> {

    final PosterActivity activity;

    AdSubscriber(PosterActivity activity, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
    }

    @Override
    protected void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void _onNext(Response<List<AdModel>> result) {
        // getResult() goes straight to setupPages with no check, so a response with a null or
        // empty list reaches the activity as it is.
        activity.setupPages(result.getResult());
    }
}
