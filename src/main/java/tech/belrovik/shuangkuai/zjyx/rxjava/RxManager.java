/*
 * Runs an Observable for a given observer. subscribe first applies the scheduler transformer, then
 * ties the stream to the view's lifecycle, then subscribes, and doSubscribe forwards to subscribe.
 * The nested holder class creates the single instance when getInstance is first called.
 */
package tech.belrovik.shuangkuai.zjyx.rxjava;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class RxManager {
    private RxManager() {
    }

    public static RxManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RxManager INSTANCE = new RxManager();
    }

    public <T> void subscribe(Object view, Observable<T> observable, Observer<T> subscriber) {
        // bindLifecycle throws IllegalArgumentException for a view that is neither an RxFragment
        // nor a BaseActivity, and it does so before anything is subscribed.
        observable.compose(RxUtils.<T>schedulerTransformer())
                .compose(RxUtils.<T>bindLifecycle(view))
                .subscribe(subscriber);
    }

    /**
     * The name the contract-style presenters use; same as subscribe.
     */
    public <T> void doSubscribe(Object view, Observable<T> observable, Observer<T> subscriber) {
        subscribe(view, observable, subscriber);
    }
}
