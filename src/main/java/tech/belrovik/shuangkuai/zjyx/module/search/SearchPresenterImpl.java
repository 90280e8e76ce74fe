/*
 * Runs a product search by firing two list requests, normal and cloud, both built from the current
 * input text. Their emissions are merged into one stream. The constructor registers the presenter
 * with the view through onResult. A SearchSubscriber collects every response into a list created
 * per call and drives the view's loading dialog and results.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.product.Product;
import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class SearchPresenterImpl
        implements SearchPresenter {
    SearchView view;

    public SearchPresenterImpl(SearchView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void performSearch() {
        // Normal and cloud product results are collected into one list
        final List results = new ArrayList();
        // merge emits in arrival order, so cloud items may precede normal ones. The per-call list
        // keeps a repeated search from carrying over earlier results.
        Observable.merge(
                NetManager.create(Product.class).list(
                        ProductParams.Companion.searchNormal(view.getInputText())),
                NetManager.create(Product.class).list(
                        ProductParams.Companion.searchCloud(view.getInputText()))
        ).compose(RxUtils.schedulerTransformer()).compose(RxUtils.bindLifecycle(view)).subscribe(new SearchSubscriber(this, true, false, results));
    }

    /**
     * Both lifecycle callbacks are empty.
     */
    @Override
    public void onStop() {}

    @Override
    public void onStart() {
    }
}
