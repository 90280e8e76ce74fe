/*
 * Presenter contract for the task batch list: the lifecycle callbacks plus a setter for the status
 * filter.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskmine;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface TaskMinePresenter extends LifecycleCallback {
    void setStatus(int status);
}
