package tech.belrovik.shuangkuai.zjyx.rxjava;

import io.reactivex.m;
import io.reactivex.r;

public class RxManager {
    private RxManager() {
    }

    public static RxManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class creates INSTANCE lazily and thread-safely on first getInstance.
     */
    private static class SingletonHolder {
        private static final RxManager INSTANCE = new RxManager();
    }

    /**
     * Throws IllegalArgumentException unless view is an RxFragment or a BaseActivity.
     */
    public <T> void subscribe(Object view, m<T> observable, r<T> subscriber) {
        observable.a(RxUtils.<T>schedulerTransformer())
                .a(RxUtils.<T>bindLifecycle(view))
                .a(subscriber);
    }
}
