/*
 * Subscriber for the merged search requests. It appends each ProductModel's inner result list to
 * the shared results list and drives the view's loading dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class SearchSubscriber extends RxSubscriber<Object> {
    final SearchPresenterImpl owner;
    final List results;

    SearchSubscriber(SearchPresenterImpl owner, boolean isShowLoading, boolean isSpecial, List results) {
        super(isShowLoading, isSpecial);
        this.owner = owner;
        this.results = results;
    }

    @Override
    protected void _onNext(Object o) {
        // Other emission types are ignored. Responses of 3 and 5 items leave 8 entries, in arrival
        // order.
        if (o instanceof ProductModel) {
            ProductModel model = (ProductModel) o;
            if (null != model) {
                results.addAll(model.getResult().getResult());
            }
        }
    }

    @Override
    protected void hideLoading() {
        // Results are shown before the dialog closes. _onError adds nothing, so only the items
        // already collected are displayed.
        owner.view.showResults(results);
        owner.view.dismissLoading();
    }

    @Override
    protected void showLoading() {
        owner.view.showLoading();
    }

    @Override
    protected void _onError() {
    }
}
