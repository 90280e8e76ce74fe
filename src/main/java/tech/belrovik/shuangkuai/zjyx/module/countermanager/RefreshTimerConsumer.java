/*
 * Timer consumer that ignores the tick value and calls onStart on the presenter held by its owning
 * CounterBackgroundSubscriber.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import io.reactivex.functions.Consumer;

class RefreshTimerConsumer implements Consumer<Long> {
    final CounterBackgroundSubscriber owner;

    RefreshTimerConsumer(CounterBackgroundSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Long aLong) {
        owner.presenter.onStart();
    }
}
