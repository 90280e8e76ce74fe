/*
 * Loads data for the joined-missions list. onStart merges the mission list request, filtered by
 * the view's current status, with the status list request, and one TaskJoinDataSubscriber receives
 * both replies. loadByStatus refetches only the list through TaskListSubscriber. The constructor
 * registers itself with the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskjoin;

import io.reactivex.Observable;

import tech.belrovik.shuangkuai.zjyx.api.task.Task;
import tech.belrovik.shuangkuai.zjyx.api.task.TaskParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class TaskJoinPresenterImpl implements TaskJoinPresenter {
    TaskJoinView view;

    public TaskJoinPresenterImpl(TaskJoinView view) {
        this.view = view;
        this.view.onResult(this);
    }

    @Override
    public void onStart() {
        // the mission list and the status list are delivered to the same subscriber
        Observable.merge(NetManager.create(Task.class).getJoins(new TaskParams.MineList(view.getStatus(), -1, Short.MAX_VALUE)),
                NetManager.create(Task.class).taskMineStatus(new TaskParams.Status()))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new TaskJoinDataSubscriber(this, true, false));
    }

    @Override
    public void loadByStatus(int status) {
        // This uses the status argument rather than view.getStatus(); StatusItemClickListener sets
        // selectedStatus before calling, so the two agree.
        RxManager.getInstance().subscribe(view,
                NetManager.create(Task.class).getJoins(new TaskParams.MineList(status, -1, Short.MAX_VALUE)),
                new TaskListSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }
}
