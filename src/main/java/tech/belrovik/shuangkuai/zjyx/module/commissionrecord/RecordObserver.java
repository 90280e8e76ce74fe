/*
 * Collects each response's result from the record stream into a shared list and shows loading on
 * subscribe. On completion, it dismisses loading and passes the list to dispatchRecords.
 */
package tech.belrovik.shuangkuai.zjyx.module.commissionrecord;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.model.CommissionMonthRecordModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;

class RecordObserver implements Observer<Response<CommissionMonthRecordModel>> {
    final CommissionRecordPresenter presenter;
    final  ArrayList results;

    RecordObserver(CommissionRecordPresenter presenter,
            ArrayList results) {
        this.presenter = presenter;
        this.results = results;
    }

    @Override
    public void onNext(Response<CommissionMonthRecordModel> response) {
        // Null results are added too, so a slot can hold null and reach showRecords as a null
        // model.
        results.add(response.getResult());
    }

    @Override
    public void onComplete() {
        presenter.view.dismissLoading();
        presenter.dispatchRecords(results);
    }

    @Override
    public void onError(Throwable e) {
        // On error only the dialog is closed; dispatchRecords is not called, so the view keeps its
        // previous records.
        presenter.view.dismissLoading();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.view.showLoading();
    }
}
