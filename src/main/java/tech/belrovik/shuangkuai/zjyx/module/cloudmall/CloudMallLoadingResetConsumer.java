/*
 * Clears the view's can-load-more flag; CloudMallPresenter2.appendProducts subscribes it to a
 * one-second timer observed on the main thread.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import io.reactivex.functions.Consumer;

class CloudMallLoadingResetConsumer implements Consumer<Long> {
    final CloudMallPresenter2 presenter;
    CloudMallLoadingResetConsumer(CloudMallPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long aLong) {
        presenter.view.setCanLoadMore(false);
    }
};
