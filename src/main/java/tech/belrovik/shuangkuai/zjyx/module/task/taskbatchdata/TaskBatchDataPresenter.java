/*
 * Adds nothing to the inherited lifecycle callbacks, onStart and onStop.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatchdata;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface TaskBatchDataPresenter extends LifecycleCallback {
}
