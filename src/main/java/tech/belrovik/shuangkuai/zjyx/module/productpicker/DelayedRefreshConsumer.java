/*
 * Runs when the one-second timer started in handleProductsLoaded fires, and turns refresh off in
 * the view. The timer's value is ignored.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import io.reactivex.functions.Consumer;

class DelayedRefreshConsumer implements Consumer<Long> {
    final ProductPickerPresenterImpl presenter;

    DelayedRefreshConsumer(ProductPickerPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long aLong) {
        presenter.view.setRefreshEnabled(false);
    }
}
