/*
 * Receives a record-only response, as requested by loadRecords, and gives its result to the score
 * view's showRecords. The loading hooks toggle the view's refresh indicator.
 */
package tech.belrovik.shuangkuai.zjyx.module.score;

import tech.belrovik.shuangkuai.zjyx.model.IntegralRecordModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class RecordSubscriber extends RxSubscriber<IntegralRecordModel> {
    final ScorePresenterImpl presenter;

    RecordSubscriber(ScorePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }


    @Override
    protected void _onNext(IntegralRecordModel data) {
        // Only the record result is passed on; the total score shown in the header stays as it
        // was.
        presenter.view.showRecords(data.getResult());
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
