/*
 * Receives the tick of the one-second timer started by PictureModifySubscriber and calls the
 * presenter's onStart through that subscriber's owner.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import io.reactivex.functions.Consumer;

class RetryTimerConsumer implements Consumer<Long> {
    final PictureModifySubscriber owner;

    RetryTimerConsumer(PictureModifySubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Long aLong) {
        owner.owner.onStart();
    }
}
