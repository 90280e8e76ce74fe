/*
 * Loads the user's task batches over the network and passes the result and the loading state to
 * the view through TaskMineSubscriber.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskmine;

import tech.belrovik.shuangkuai.zjyx.api.task.Task;
import tech.belrovik.shuangkuai.zjyx.api.task.TaskParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class TaskMinePresenterImpl implements TaskMinePresenter {
    TaskMineView view;

    public TaskMinePresenterImpl(TaskMineView view) {
        this.view = view;
        // Hands itself to the view at construction, so the view has its presenter as soon as this
        // object exists.
        view.onResult(this);
    }

    @Override
    public void onStart() {
        // Each call sends a new request with default params. The scheduler transformer and the
        // lifecycle binding are applied before subscribing, and the subscriber is created with
        // loading shown.
        NetManager.create(Task.class).taskMineList(new TaskParams())
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new TaskMineSubscriber(this, true, false));
    }

    @Override
    public void setStatus(int status) {

    }

    @Override
    public void onStop() {

    }
}
