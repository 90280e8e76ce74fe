/*
 * Loads the intention product list for the ids the view supplies and pushes the result back into
 * that view. The constructor registers the presenter with the view. subscribe then sends one
 * product query through RxManager, showing and hiding the view's loading indicator around it. A
 * status of 0 hands the result list to the view, and any other status or a request error shows the
 * same failure alert.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerintention;

import tech.belrovik.shuangkuai.zjyx.api.product.Product;
import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.model.CustomerIntentionProductModel;
import tech.belrovik.shuangkuai.zjyx.model.ResponseList;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

public class CustomerIntentionListPresenter implements CustomerIntentionListContract.Presenter {

    private CustomerIntentionListContract.View mView;

    public CustomerIntentionListPresenter(CustomerIntentionListContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Product.class)
                .queryProductList(ProductParams.createQueryProduct(mView.getProductIds())), new RxSubscriber<ResponseList<CustomerIntentionProductModel>>(true, false) {
            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void _onError() {
                mView.showAlert("抱歉，意向商品列表获取失败，请稍后重试。");
            }

            @Override
            protected void _onNext(ResponseList<CustomerIntentionProductModel> responseList) {
                // Only status 0 counts as success, and the result list is passed through as is,
                // with no null or empty check here.
                if (responseList.getStatus() == 0) {
                    mView.setIntentionList(responseList.getResult());
                } else {
                    mView.showAlert("抱歉，意向商品列表获取失败，请稍后重试。");
                }
            }
        });
    }

    @Override
    public void unSubscribe() {
        mView.hideLoading();
    }
}
