/*
 * Drives the task detail screen. On start it loads the task detail and its progress list together.
 * It can delete a progress entry and then reload the list, and it can mark the mission finished.
 * Loading and finishing read the mission id from the view. Results reach the view through
 * subscribers that hold this presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import tech.belrovik.shuangkuai.zjyx.api.task.Task;
import tech.belrovik.shuangkuai.zjyx.api.task.TaskParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class TaskAccurateDetailPresenter implements TaskAccuratePresenter {

    TaskAccurateDetailView view;

    public TaskAccurateDetailPresenter(TaskAccurateDetailView view) {
        this.view = view;
        // Hands this presenter to the view as soon as it exists.
        view.onResult(this);
    }


    @Override
    public void onStart() {
        // Both requests run at once and their results interleave in one stream, which
        // DetailSubscriber sorts by type. Binding to the view's lifecycle ties the stream to the
        // screen.
        io.reactivex.Observable.merge(NetManager.create(Task.class).myDetail(new TaskParams.MissionId(view.getMissionId())),
                NetManager.create(Task.class).taskProgress(new TaskParams.Progress(view.getMissionId(), null)))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new DetailSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }


    @Override
    public void removeProgress(final int position) {
        // The requests run one after the other: the progress reload starts only after the removal
        // response arrives.
        NetManager.create(Task.class)
                .removeProgress(new TaskParams.RemoveProgress(position))
                .flatMap(new ProgressFetchFunction(this))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new ProgressSubscriber(this, true, false));
    }

    @Override
    public void submitMissions() {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Task.class).finish(new TaskParams.MissionId(view.getMissionId())),
                new FinishSubscriber(this, true, false));
    }


}
