/*
 * Used in flatMap after a removal. It ignores the removal response and starts a fresh
 * progress-list request for the view's current mission.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import tech.belrovik.shuangkuai.zjyx.api.task.Task;
import tech.belrovik.shuangkuai.zjyx.api.task.TaskParams;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.model.TaskProgressModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class ProgressFetchFunction implements io.reactivex.functions.Function<Response<String>, io.reactivex.ObservableSource<TaskProgressModel>> {

    final TaskAccurateDetailPresenter presenter;

    ProgressFetchFunction(TaskAccurateDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public io.reactivex.ObservableSource<TaskProgressModel> apply(Response<String> stringResponse) {
        // The second argument is null, the same form onStart uses for its own progress request.
        return NetManager.create(Task.class).taskProgress(new TaskParams.Progress(presenter.view.getMissionId(), null));
    }
}
