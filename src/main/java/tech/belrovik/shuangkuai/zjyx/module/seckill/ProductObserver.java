/*
 * Collects each session's product response into the parent's shared list and, once every merged
 * request has completed, shows the list and stops the refresh indicator.
 */
package tech.belrovik.shuangkuai.zjyx.module.seckill;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import tech.belrovik.shuangkuai.zjyx.model.SeckillProductModel;

class ProductObserver implements Observer<SeckillProductModel> {

    final ProductListObserver parent;

    ProductObserver(ProductListObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(SeckillProductModel seckillProductModel) {
        if (seckillProductModel != null)
            parent.products.add(seckillProductModel);
    }

    @Override
    public void onError(Throwable e) {
        // merge ends at the first failed request, so onComplete is not reached and the products
        // gathered so far are not shown.
        parent.presenter.view.stopRefreshing();
    }

    @Override
    public void onComplete() {
        parent.presenter.view.showProducts(parent.products);
        parent.presenter.view.stopRefreshing();
    }
}
