/*
 * Receives the combined HomeBean from the full home load and hands each of its four parts to the
 * presenter's render methods. Its loading hooks show and hide the view's progress indicator.
 */
package tech.belrovik.shuangkuai.zjyx.module.home;

import tech.belrovik.shuangkuai.zjyx.model.HomeBean;
import tech.belrovik.shuangkuai.zjyx.model.MessageModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class HomeDataSubscriber extends RxSubscriber<HomeBean> {
    final HomePresenterImpl presenter;

    HomeDataSubscriber(HomePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    /**
     * Messages are rendered before products. Each render method checks for a null model itself, so
     * a missing part takes that method's own empty path and does not stop the rest from rendering.
     */
    @Override protected void _onNext(HomeBean value) {
        MessageModel messageOne = value.getMessageOne();
        MessageModel messageTwo = value.getMessageTwo();
        ProductModel newProduct = value.getNewProduct();
        ProductModel recommendProduct = value.getRecommendProduct();
        //开始渲染数据
        presenter.renderMessageTexts(messageOne);
        presenter.renderMessages(messageTwo);
        presenter.renderNewProducts(newProduct);
        presenter.renderRecommendProducts(recommendProduct);
    }

    /**
     * Nothing is rendered on error, so the view keeps whatever content it already had.
     */
    @Override protected void _onError() {
    }

    @Override protected void hideLoading() {
        presenter.view.hideProgress();
    }

    /**
     * loadData creates this subscriber with isShowLoading true, so the full load drives the view's
     * progress indicator through these overrides.
     */
    @Override protected void showLoading() {
        presenter.view.showProgress();
    }

}
