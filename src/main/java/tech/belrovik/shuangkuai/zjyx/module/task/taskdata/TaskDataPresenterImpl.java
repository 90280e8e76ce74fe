/*
 * Loads the task-batch summary. The constructor registers itself with the view. onStart runs a
 * default search. search sends the keyword, the order and the signed-in user's company id, and
 * gives the reply to a subscriber that also records that keyword and order.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdata;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.task.Task;
import tech.belrovik.shuangkuai.zjyx.api.task.TaskParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

/**
 * 任务数据页
 */

public class TaskDataPresenterImpl implements TaskDataPresenter {

    TaskDataView view;

    public TaskDataPresenterImpl(TaskDataView taskView) {
        view = taskView;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        search("", "+id");
    }

    @Override
    public void search(String keyword, String orderBy) {
        // Each call sends a new request. The subscriber gets the same keyword and order so the
        // view learns what this reply was for. It needs SKApplication to hold a user model with a
        // user at call time.
        RxManager.getInstance().subscribe(view, NetManager.create(Task.class).reportList(new TaskParams.DataList(keyword, orderBy, SKApplication.getUserModel().getUser().getCompanyId())), new TaskDataListSubscriber(this, true, false, keyword, orderBy));
    }

    @Override
    public void onStop() {

    }
}
