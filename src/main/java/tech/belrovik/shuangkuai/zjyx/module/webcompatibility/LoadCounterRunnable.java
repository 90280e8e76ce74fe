/*
 * Runnable that requests the counter list and hands the result to a FavoritesSubscriber. The
 * subscriber reads this runnable's presenter, productId and refresh fields to show the favorites
 * dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import tech.belrovik.shuangkuai.zjyx.api.counter.Counter;
import tech.belrovik.shuangkuai.zjyx.api.counter.CounterParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

class LoadCounterRunnable implements Runnable {
    final WebJsBridge presenter;
    final String productId;
    final boolean refresh;

    LoadCounterRunnable(WebJsBridge presenter, String productId, boolean refresh) {
        this.presenter = presenter;
        this.productId = productId;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        // The request is sent with default CounterParams and tied to the presenter's view through
        // RxManager. The subscriber is built with loading shown (true) and the second flag false.
        RxManager.getInstance().subscribe(
                presenter.view, NetManager.create(Counter.class).list(new CounterParams()), new FavoritesSubscriber(this, true, false));
    }
}
