/*
 * Receives one brand's product list and passes its inner result list to the view, with progress
 * shown while the request runs.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class HuabeiProductSubscriber extends RxSubscriber<ProductModel> {
    final HuabeiPresenterImpl presenter;

    HuabeiProductSubscriber(HuabeiPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    /**
     * value.getResult() must be non-null. The inner list is passed on without the empty check the
     * home render methods make.
     */
    @Override protected void _onNext(ProductModel value) {
        //开始渲染数据
        presenter.view.showProducts(value.getResult().getResult());
    }

    @Override protected void _onError() {
    }

    /**
     * dismissProgress is this view's counterpart of showProgress.
     */
    @Override protected void hideLoading() {
        presenter.view.dismissProgress();
    }

    @Override protected void showLoading() {
        presenter.view.showProgress();
    }
}
