/*
 * Receives the recommended-products response: success is passed to
 * CloudMallPresenter2.showRecommend, and failure hides the refresh spinner through the presenter's
 * view.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ProductSubscriber extends RxSubscriber<ProductModel> {
    final CloudMallPresenter2 presenter;

    /**
     * Both flags go unchanged to RxSubscriber.
     */
    ProductSubscriber(CloudMallPresenter2 presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.hideRefresh();
    }

    @Override
    protected void _onNext(ProductModel model) {
        presenter.showRecommend(model);
    }
}
