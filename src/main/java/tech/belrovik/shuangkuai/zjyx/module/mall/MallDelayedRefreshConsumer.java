/*
 * Timer callback, scheduled by appendProducts one second after a page arrives, that sets the
 * view's has-more flag back to false.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import io.reactivex.functions.Consumer;

class MallDelayedRefreshConsumer implements Consumer<Long> {
    final MallPresenter2 presenter;

    MallDelayedRefreshConsumer(MallPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long aLong) {
        presenter.view.setHasMore(false);
    }
}
