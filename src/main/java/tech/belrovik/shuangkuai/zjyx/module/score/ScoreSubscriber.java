/*
 * Handles the merged stream from ScorePresenterImpl.onStart, which carries both the total-score
 * model and the record model. Each item goes to the matching view method, and the loading hooks
 * toggle the view's refresh indicator.
 */
package tech.belrovik.shuangkuai.zjyx.module.score;

import tech.belrovik.shuangkuai.zjyx.model.IntegralModel;
import tech.belrovik.shuangkuai.zjyx.model.IntegralRecordModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ScoreSubscriber extends RxSubscriber<Object> {
    final ScorePresenterImpl presenter;

    ScoreSubscriber(ScorePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }


    @Override
    protected void _onNext(Object data) {
        // Items that are neither model type are ignored.
        if (data instanceof IntegralModel) {
            IntegralModel model = (IntegralModel) data;
            presenter.view.showIntegral(model.getResult());
        } else if (data instanceof IntegralRecordModel) {
            IntegralRecordModel model = (IntegralRecordModel) data;
            presenter.view.showRecords(model.getResult());
        }
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
