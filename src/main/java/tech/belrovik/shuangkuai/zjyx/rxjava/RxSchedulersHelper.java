package tech.belrovik.shuangkuai.zjyx.rxjava;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.ObservableTransformer;

/**
 * 线程切换与生命周期绑定，供 compose 使用；与 RxUtils 相同。
 */
public class RxSchedulersHelper {

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return RxUtils.schedulerTransformer();
    }

    /**
     * Ends the stream when the fragment or activity behind view is destroyed; see
     * RxUtils.bindLifecycle.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Object view) {
        return RxUtils.bindLifecycle(view);
    }
}
