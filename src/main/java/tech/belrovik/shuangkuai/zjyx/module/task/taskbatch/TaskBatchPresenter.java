/*
 * Presenter contract for the batch list: lifecycle callbacks plus a reload of batches filtered by
 * a catalog id.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatch;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface TaskBatchPresenter extends LifecycleCallback {

    void filterByCatalog(int catalogId);
}
