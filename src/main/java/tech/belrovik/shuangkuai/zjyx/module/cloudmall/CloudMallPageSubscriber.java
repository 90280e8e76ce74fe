/*
 * Receives one product-list reply for CloudMallPresenter2 and routes it by loadType, which carries
 * the requested page number. Page 1 replaces the list through showProducts, and any other page
 * goes to appendProducts. Loading callbacks drive the view's refresh indicator, and errors only
 * hide it.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CloudMallPageSubscriber extends RxSubscriber<ProductModel> {
    final CloudMallPresenter2 presenter;
    final int loadType;
    CloudMallPageSubscriber(CloudMallPresenter2 presenter,boolean isShowLoading,boolean isSpecial,int loadType) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
        this.loadType=loadType;
    }

    @Override
    protected void _onError() {
        presenter.view.hideRefresh();
    }

    @Override
    protected void _onNext(ProductModel result) {
        // Page 1 comes only from onStart, since loadMore asks for page + 1 and page never drops
        // below 1.
        if(loadType==1){
            presenter.showProducts(result);
        }else presenter.appendProducts(result);
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideRefresh();
        // Every reply ends here; a next page that failed is ended as an empty one, so paging goes on.
        if (loadType != 1 && presenter.morePending) {
            presenter.appendProducts(null);
        }
    }

    @Override
    protected void showLoading() {
        presenter.view.showRefresh();
    }
};
