/*
 * Receives the response to the presenter's card pick request and forwards its collection id, as
 * text, together with the caller's params to the activity's multi-card loader, with the loading
 * dialog shown during the request.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import java.util.Map;

import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardPickModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class PickCardSubscriber extends RxSubscriber<SalesBizCardPickModel> {

    final PosterProductPresenterImpl presenter;
    final Map params;

    PickCardSubscriber(PosterProductPresenterImpl presenter, boolean isShowLoading, boolean isSpecial, Map params) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    protected void _onNext(SalesBizCardPickModel model) {
        // String.valueOf turns the numeric collection id into text, so an id of 42 is passed as
        // "42".
        presenter.activity.loadMultiCardData(String.valueOf(model.getResult().getCollectionId()), params);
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
