/*
 * Sends one counter's reordered product ids to the reset endpoint and routes the reply to
 * SaveOrderSubscriber.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager.counterproductdrag;

import tech.belrovik.shuangkuai.zjyx.api.counter.Counter;
import tech.belrovik.shuangkuai.zjyx.api.counter.CounterParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class CounterProductDragPresenterImpl implements CounterProductDragPresenter {

    CounterProductDragView view;

    public CounterProductDragPresenterImpl(CounterProductDragView view) {
        this.view = view;
        this.view.onResult(this);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void resetSort() {
        // Reads the favId and item ids from the view at call time, so the order sent is whatever
        // the list shows when the button is pressed.
        RxManager.getInstance()
                .subscribe(
                        view, NetManager.create(Counter.class).reset(new CounterParams.Reset(view.getFavId(), view.getItemIds())),
                        new SaveOrderSubscriber(this, true, false)
                );
    }

    @Override
    public void onStart() {
    }
}
