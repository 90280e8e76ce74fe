/*
 * Connects the progress view to the task API. The constructor stores the view and hands itself
 * back through onResult. onStart loads the progress entries for the view's mission id and
 * finishTask posts the finish request. Each call is subscribed through RxManager with the view as
 * owner and a subscriber that reports back to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.api.task.Task;
import tech.belrovik.shuangkuai.zjyx.api.task.TaskParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class TaskProgressPresenterImpl implements TaskProgressPresenter, CommonToolBar.TitleClickListener {
    TaskProgressView view;

    public TaskProgressPresenterImpl(TaskProgressView taskProgressFragment) {
        this.view = taskProgressFragment;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        // Called on every resume and pull-to-refresh, so each call issues a fresh request. The
        // second argument of Progress is null, so only the mission id selects the entries.
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Task.class).taskProgress(new TaskParams.Progress(view.getMissionId(), null)),
                new ProgressListSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }

    @Override
    public void finishTask() {
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Task.class).finish(new TaskParams.MissionId(view.getMissionId())),
                new FinishTaskSubscriber(this, true, false));
    }

    /**
     * A toolbar title click is passed to the view's onBack.
     */
    @Override
    public void onMenuClick(View view) {
        this.view.onBack();
    }
}
