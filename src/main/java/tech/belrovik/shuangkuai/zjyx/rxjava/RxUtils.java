/*
 * Supplies the two transformers that RxManager composes. One moves work onto background and main
 * threads. The other ends a stream when its view is destroyed.
 */
package tech.belrovik.shuangkuai.zjyx.rxjava;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.ObservableTransformer;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class RxUtils {

    public static <T> ObservableTransformer<T, T> schedulerTransformer() {
        // Returns a new raw-typed SchedulerTransformer on each call, used here as a typed
        // transformer.
        return new SchedulerTransformer();
    }

    public static <T> LifecycleTransformer<T> bindLifecycle(Object view) {
        // Fragments unsubscribe on their DESTROY event and BaseActivity instances on theirs. Any
        // other object, null included, gets an IllegalArgumentException.
        if (view instanceof RxFragment) {
            return ((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY);
        } else if (view instanceof BaseActivity) {
            return ((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
    }
}
