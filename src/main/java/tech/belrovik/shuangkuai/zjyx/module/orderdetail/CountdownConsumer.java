/*
 * Timer consumer that calls the order detail presenter's onStart for each emitted tick and ignores
 * the tick value.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import io.reactivex.functions.Consumer;

class CountdownConsumer implements Consumer<Long> {

    final OrderDetailPresenterImpl presenter;

    CountdownConsumer(OrderDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long aLong) {
        presenter.onStart();
    }
}
