/*
 * Presenter for the view's task list: the constructor hands itself to the view, onStart fetches
 * tasks and statuses together, and setStatus fetches only the tasks again. Both requests read the
 * batch id and the selected status from the view at call time.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskminedata;

import io.reactivex.Observable;

import tech.belrovik.shuangkuai.zjyx.api.task.Task;
import tech.belrovik.shuangkuai.zjyx.api.task.TaskParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class TaskMinePresenterImpl implements TaskMineDataPresenter {


    TaskMineDataView view;

    public TaskMinePresenterImpl(TaskMineDataView view) {
        this.view = view;

        // Registers itself with the view so the view can call onStart and setStatus on it.
        view.onResult(this);
    }

    @Override
    public void onStart() {
        // Loads the task list and the status list together
        Observable.merge(NetManager.create(Task.class).taskDataList(new TaskParams.MineData(view.getBatchId(), view.getSelectedStatus())),
                NetManager.create(Task.class).taskMineStatus(new TaskParams.Status()))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new TaskMineCombinedSubscriber(this, true, false));
    }

    @Override
    public void setStatus(int status) {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Task.class).taskDataList(new TaskParams.MineData(view.getBatchId(), view.getSelectedStatus())),
                new TaskMineListSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }
}
