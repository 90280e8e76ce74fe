/*
 * Runs the detail screen's two network calls: onStart fetches the mission detail, and
 * confirmMission sends the acceptance. Both are keyed by the view's mission id and subscribed
 * through RxManager with the view passed in. The constructor registers itself with the view, so
 * creating the object is all the wiring needed.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdetail;

import tech.belrovik.shuangkuai.zjyx.api.task.Task;
import tech.belrovik.shuangkuai.zjyx.api.task.TaskParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class TaskDetailPresenterImpl implements TaskDetailPresenter {
    TaskDetailView view;

    public TaskDetailPresenterImpl(TaskDetailView view) {
        this.view = view;
        // Registering here means the view has a presenter as soon as this constructor returns.
        this.view.onResult(this);
    }

    @Override
    public void confirmMission() {
        // The reply goes to ConfirmSubscriber, which shows loading while the request runs and
        // reports success through showReceiveSuccess.
        RxManager.getInstance().subscribe(view,
                NetManager.create(Task.class).accept(new TaskParams.MasterId(view.getMissionId())),
                new ConfirmSubscriber(this, true, false));
    }

    @Override
    public void onStart() {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Task.class).taskDetail(new TaskParams.MasterId(view.getMissionId())),
                new TaskDetailSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }
}
