/*
 * Receives the intention-product query reply and forwards it to the presenter's view. A status of
 * 0 delivers the result list. Any other status, or a request error, shows the same failure
 * message. The loading hooks forward to the view's dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerintention;

import tech.belrovik.shuangkuai.zjyx.model.CustomerIntentionProductModel;
import tech.belrovik.shuangkuai.zjyx.model.ResponseList;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ProductListSubscriber extends RxSubscriber<ResponseList<CustomerIntentionProductModel>> {
    /**
     * Only the view is used from it, reached through the presenter's package-visible field.
     */
    final CustomerIntentionPresenterImpl presenter;

    ProductListSubscriber(CustomerIntentionPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showError("抱歉，意向商品列表获取失败，请稍后重试。");
    }

    @Override
    protected void _onNext(ResponseList<CustomerIntentionProductModel> model) {
        // The status code decides the outcome even when the request itself succeeded.
        if(model.getStatus() == 0) {
            presenter.view.showProducts(model.getResult());
        }else {
            presenter.view.showError("抱歉，意向商品列表获取失败，请稍后重试。");
        }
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
