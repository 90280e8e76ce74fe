/*
 * Presenter for the add-task screen that starts network work for its TaskAddView and hands the
 * results to subscriber classes, which call back into view. submit sends the view's collected
 * params as progress for its task id. getParams loads data for the mission master id.
 * onPhotoPicked scales, uploads and reports a picked photo. The package-visible view field is what
 * those helper classes use to reach the screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskadd;

import io.reactivex.Observable;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.api.task.Task;
import tech.belrovik.shuangkuai.zjyx.api.task.TaskParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class TaskAddPresenterImpl implements TaskAddPresenter {
    TaskAddView view;

    public TaskAddPresenterImpl(TaskAddView view) {
        this.view = view;
        // Hands this presenter to the view as soon as it is built, so the view can call it once
        // construction returns.
        this.view.onResult(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void submit() {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Task.class).submitProgress(new TaskParams.AddProgress(view.getTaskId(), "",
                        "", view.collectParams(true))),
                new SubmitSubscriber(this, true, false));
    }

    @Override
    public void getParams() {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Task.class).taskAdd(new TaskParams.MasterId(view.getMissionMasterId())),
                new ParamsSubscriber(this, true, false));
    }

    @Override
    public void onPhotoPicked(File picture) {
        // Scaling runs before the upload, and the RxUtils transformers are applied after both
        // steps; bindLifecycle ties the chain to the view. The original picture file, not the
        // scaled one, is passed to UploadSubscriber.
        Observable.just(picture)
                .map(new ScaleFunction(this))
                .flatMap(new UploadFunction(this))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new UploadSubscriber(this, true, false, picture));
    }
}
