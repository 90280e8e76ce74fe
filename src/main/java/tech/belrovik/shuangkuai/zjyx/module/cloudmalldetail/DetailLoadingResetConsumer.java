/*
 * Clears the view's loading-more flag. CloudMallDetailPagePresenter.appendProducts subscribes it
 * to a one-second timer observed on the main thread, after which the scroll listener may request
 * again.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmalldetail;

import io.reactivex.functions.Consumer;

class DetailLoadingResetConsumer implements Consumer<Long> {
    final CloudMallDetailPagePresenter presenter;
    DetailLoadingResetConsumer(CloudMallDetailPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long aLong) {
        presenter.view.setLoadingMore(false);
    }
};
