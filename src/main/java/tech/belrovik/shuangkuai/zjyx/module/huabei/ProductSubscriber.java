/*
 * Receives the mixed brand and product items of one request and routes each to the view by its
 * runtime type. It also ties the view's progress indicator to the request's loading state.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import tech.belrovik.shuangkuai.zjyx.model.ProductBrandModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ProductSubscriber extends RxSubscriber<Object> {
    final HuabeiPresenterImpl presenter;

    ProductSubscriber(HuabeiPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Object o) {
        if (o instanceof ProductBrandModel) {
            // The brand list is shown with isProductSelected true when the presenter holds a brand
            // id other than -1.
            presenter.view.showBrands(((ProductBrandModel) o).getResult(), presenter.brandId != -1);

        } else if (o instanceof ProductModel) {
            // Items of any other type are ignored.
            presenter.view.showProducts(((ProductModel) o).getResult().getResult());
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissProgress();
    }

    @Override
    protected void showLoading() {
        presenter.view.showProgress();
    }

    @Override
    protected void _onError() {

    }
}
