/*
 * Single subscriber for the presenter's merged request stream that sorts each emitted object by
 * type: category lists go to showMainClasses, and product results go either to the banners or to
 * the product list. Loading indicators are delegated to the presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import tech.belrovik.shuangkuai.zjyx.model.ProductMainClassModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class MallProductSubscriber extends RxSubscriber<Object> {
    final MallPresenter2 presenter;

    MallProductSubscriber(MallPresenter2 presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Object obj) {
        if (obj instanceof ProductModel) {
            ProductModel productModel = (ProductModel) obj;
            // A result whose getSize() is 5 is handled as banner data; any other size is list
            // data.
            if (productModel.getResult().getSize() == 5) {
                presenter.showBanners(productModel);
            } else {
                // The page is read when the response arrives, so page 1 replaces the list and
                // later pages append.
                if (presenter.page == 1) {
                    presenter.replaceProducts(productModel);
                } else {
                    presenter.appendProducts(productModel);
                }
            }
        } else if (obj instanceof ProductMainClassModel) {
            ProductMainClassModel productMainClassModel = (ProductMainClassModel) obj;
            presenter.showMainClasses(productMainClassModel);
        }
    }

    /**
     * Failed requests cause no view update from this class.
     */
    @Override
    protected void _onError() {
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
