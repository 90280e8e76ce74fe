/*
 * RxJava consumer that, for each Long it receives, ignores the value and runs presenter.onStart()
 * followed by fragment.updateStatus for the position fixed at construction.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import io.reactivex.functions.Consumer;

class DelayedRefreshConsumer implements Consumer<Long> {
    private final OrderDetailFragment fragment;
    private final int position;

    DelayedRefreshConsumer(OrderDetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void accept(Long aLong) {
        fragment.presenter.onStart();
        fragment.updateStatus(position);
    }
}
