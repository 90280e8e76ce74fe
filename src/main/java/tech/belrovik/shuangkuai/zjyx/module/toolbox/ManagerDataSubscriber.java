/*
 * Receives the merged data-set response for the toolbox screen and passes each DataSetModel
 * emission to ToolBoxPresenter2.onDataSetLoaded. It also drives the presenter view's refresh
 * indicator: shown when loading starts, and hidden on completion or on error.
 */
package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import tech.belrovik.shuangkuai.zjyx.model.DataSetModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ManagerDataSubscriber extends RxSubscriber<Object> {
    ManagerDataSubscriber(ToolBoxPresenter2 presenter2, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter2;
    }

    final ToolBoxPresenter2 presenter;

    @Override
    protected void _onError() {
        presenter.view.hideRefreshing();
    }

    @Override
    protected void _onNext(Object bean) {
        // Emissions of any other type are dropped without notice.
        if (bean instanceof DataSetModel) {
            presenter.onDataSetLoaded((DataSetModel) bean);
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideRefreshing();
    }

    @Override
    protected void showLoading() {
        presenter.view.showRefreshing();
    }
}
