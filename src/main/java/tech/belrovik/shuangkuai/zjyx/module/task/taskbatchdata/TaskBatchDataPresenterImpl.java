/*
 * Loads one batch's task list. The constructor registers itself with the view. Each onStart sends
 * a network request for the view's batch id and gives the reply to a subscriber that updates the
 * view.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatchdata;

import tech.belrovik.shuangkuai.zjyx.api.task.Task;
import tech.belrovik.shuangkuai.zjyx.api.task.TaskParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

/**
 * 任务数据页
 */

public class TaskBatchDataPresenterImpl implements TaskBatchDataPresenter {

    /**
     * Package-visible so the subscriber can reach the view.
     */
    TaskBatchDataView view;

    /**
     * Construction wires this presenter into the view, so the view must accept onResult at
     * this point.
     */
    public TaskBatchDataPresenterImpl(TaskBatchDataView taskView) {
        view = taskView;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        // Each call starts a new request. The subscriber is built to show loading (true) and not
        // special (false), so the refresh spinner toggles around the request.
        RxManager.getInstance().subscribe(view, NetManager.create(Task.class).batchDataList(new TaskParams.Lists(view.getBatchId(), -1, -1, -1, 0x7fff)), new TaskBatchDataSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }
}
