/*
 * Loads data for a TaskBatchView. onStart fetches the batch list and the catalogs together, and
 * filterByCatalog fetches only the batches for one catalog. The results go to TaskDataSubscriber
 * or TaskBatchSubscriber, which call into the shared view field.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatch;

import io.reactivex.Observable;

import tech.belrovik.shuangkuai.zjyx.api.task.Task;
import tech.belrovik.shuangkuai.zjyx.api.task.TaskParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class TaskBatchPresenterImpl implements TaskBatchPresenter {
    TaskBatchView view;

    public TaskBatchPresenterImpl(TaskBatchView view) {
        this.view = view;
        // Registers with the view at once, so building this presenter is what lets the view start
        // loads.
        this.view.onResult(this);
    }

    public void loadAll() {
        // merge emits each response as it arrives, in either order, so the subscriber tells them
        // apart by type. The batch request takes the view's current catalog id, which is -1 when
        // no filter is set.
        Observable.merge(
                NetManager.create(Task.class).batchList(new TaskParams.Lists(view.getCatalogId(), -1, -1, 0x7fff)),
                NetManager.create(Task.class).taskCatalog(new TaskParams.Catalog())
        )
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new TaskDataSubscriber(this, true, false));
    }

    @Override
    public void filterByCatalog(int catalogId) {
        // Only the batches are refetched, so the catalogs the view already holds stay unchanged.
        RxManager.getInstance().subscribe(view,
                NetManager.create(Task.class).batchList(new TaskParams.Lists(catalogId, -1, -1, 0x7fff)),
                new TaskBatchSubscriber(this, true, false));
    }

    @Override
    public void onStart() {
        loadAll();
    }

    @Override
    public void onStop() {

    }
}
