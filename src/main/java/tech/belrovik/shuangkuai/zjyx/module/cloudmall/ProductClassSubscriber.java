/*
 * Receives the product category response: success goes to
 * CloudMallPresenter2.onProductClassesLoaded, and failure hides the refresh spinner through the
 * presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ProductClassSubscriber extends RxSubscriber<ProductClassModel> {
    final CloudMallPresenter2 presenter;

    /**
     * Both flags are passed straight to RxSubscriber.
     */
    ProductClassSubscriber(CloudMallPresenter2 presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.hideRefresh();
    }

    @Override
    protected void _onNext(ProductClassModel model) {
        presenter.onProductClassesLoaded(model);
    }
}
