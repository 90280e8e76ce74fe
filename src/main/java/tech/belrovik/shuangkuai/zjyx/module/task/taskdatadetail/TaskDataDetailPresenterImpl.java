/*
 * Loads the task-data screen from the network for either an admin or a personal view. onStart
 * fetches the filter list, the summary report and the task list in sequence. refresh repeats only
 * the last two, using whatever batch, company and dates the view holds at that moment. Every
 * request reads its parameters from the view at call time, so filters must be written to the view
 * before refresh is called.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail;

import io.reactivex.Observable;

import tech.belrovik.shuangkuai.zjyx.api.task.Task;
import tech.belrovik.shuangkuai.zjyx.api.task.TaskParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class TaskDataDetailPresenterImpl implements TaskDataDetailPresenter {
    TaskDataDetailView view;

    /**
     * Registering itself through onResult gives the view its presenter reference; the fragment
     * starts loading only once that is set.
     */
    public TaskDataDetailPresenterImpl(TaskDataDetailView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        Observable req1;
        Observable req2;
        Observable req3;
        if (view.isAdmin()) {
            req1 = NetManager.create(Task.class).getCompanys(new TaskParams.BatchId(view.getBatchId()));
            req2 = NetManager.create(Task.class).report(new TaskParams.CompanyReport(view.getBatchId(), view.getCompanyId4()));
            req3 = NetManager.create(Task.class).taskDataList(new TaskParams.CompanyReport(view.getBatchId(), view.getCompanyId4()));
        } else {
            req1 = NetManager.create(Task.class).batchFilter(new TaskParams());
            req2 = NetManager.create(Task.class).myReport(new TaskParams.MyBatchId(view.getBatchId(), view.getStartDate(), view.getEndDate()));
            req3 = NetManager.create(Task.class).taskDataList(new TaskParams.BatchId(view.getBatchId()));
        }
        // concat subscribes to the requests one after another, so results reach InitDataSubscriber
        // in order: filter list, summary, task list.
        Observable.concat(req1, req2, req3)
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new InitDataSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }

    @Override
    public void refresh() {
        Observable req2;
        Observable req3;
        if (view.isAdmin()) {
            req2 = NetManager.create(Task.class).report(new TaskParams.CompanyReport(view.getBatchId(), view.getCompanyId4()));
            req3 = NetManager.create(Task.class).taskDataList(new TaskParams.CompanyReport(view.getBatchId(), view.getCompanyId4()));
        } else {
            req2 = NetManager.create(Task.class).myReport(new TaskParams.MyBatchId(view.getBatchId(), view.getStartDate(), view.getEndDate()));
            req3 = NetManager.create(Task.class).taskDataList(new TaskParams.BatchId(view.getBatchId()));
        }
        // merge runs both requests at once, and arrival order is not fixed, so the subscriber
        // dispatches by type.
        Observable.merge(req2, req3)
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new RefreshDataSubscriber(this, true, false));

    }
}
