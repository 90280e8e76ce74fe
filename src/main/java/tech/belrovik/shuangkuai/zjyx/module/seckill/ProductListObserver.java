/*
 * Receives the list of seckill sessions and requests the products of each session. All responses
 * are merged and handed to a ProductObserver, which fills the shared products list and shows it
 * when the merge completes. The products list is created per refresh by the presenter and reaches
 * the ProductObserver through this object.
 */
package tech.belrovik.shuangkuai.zjyx.module.seckill;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.promotion.Promotion;
import tech.belrovik.shuangkuai.zjyx.api.promotion.PromotionParams;
import tech.belrovik.shuangkuai.zjyx.model.SeckillModel;
import tech.belrovik.shuangkuai.zjyx.model.SeckillProductModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class ProductListObserver implements Observer<List<SeckillModel.ResultBean>> {

    final SecKillPresenterImpl presenter;
    final ArrayList products;

    ProductListObserver(SecKillPresenterImpl presenter, ArrayList products) {
        this.presenter = presenter;
        this.products = products;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(List<SeckillModel.ResultBean> list) {
        // With no sessions no request is made, so the view is updated here instead of by
        // ProductObserver.onComplete, showing the still-empty list and ending the refresh
        // indicator.
        if (list.size() > 0) {
            List<Observable<SeckillProductModel>> observers = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                observers.add(NetManager.create(Promotion.class)
                        .seckillProduct(new PromotionParams.SeckillProduct(list.get(i).getId())));
            }
            // merge subscribes to all requests at once, so products are added in arrival order,
            // not session order; results are delivered on the main thread, where the shared list
            // is changed.
            Observable.merge(observers)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProductObserver(this));
        } else {
            presenter.view.showProducts(products);
            presenter.view.stopRefreshing();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed session list request only stops the indicator; the rows already shown stay as
        // they were.
        presenter.view.stopRefreshing();
    }

    @Override
    public void onComplete() {

    }
}
