/*
 * Makes a stream subscribe on the RxJava io scheduler and deliver its events on the Android main
 * thread, where RxSubscriber shows its toasts and dialogs.
 */
package tech.belrovik.shuangkuai.zjyx.rxjava;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class SchedulerTransformer implements ObservableTransformer {
    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
