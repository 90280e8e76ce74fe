package tech.belrovik.shuangkuai.zjyx.module.cloudmalldetail;

import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

/**
 * loadType is the requested page number: page 1 replaces the list and any other page appends.
 * Errors stop the refresh indicator and leave page unchanged; a failed next page is then ended
 * like an empty one, so the loading-more flag is cleared.
 */
class CloudMallDetailSubscriber extends RxSubscriber<ProductModel> {
    final CloudMallDetailPagePresenter presenter;
    final int loadType;
    CloudMallDetailSubscriber(CloudMallDetailPagePresenter presenter, boolean isShowLoading, boolean isSpecial, int loadType) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
        this.loadType=loadType;
    }

    @Override
    protected void _onError() {
        presenter.view.stopRefreshing();
    }

    @Override
    protected void _onNext(ProductModel result) {
        if(loadType==1){
            presenter.showProducts(result);
        }else presenter.appendProducts(result);
    }

    @Override
    protected void hideLoading() {
        presenter.view.stopRefreshing();
        if (loadType != 1 && presenter.morePending) {
            presenter.appendProducts(null);
        }
    }

    @Override
    protected void showLoading() {
        presenter.view.showRefreshing();
    }
};
