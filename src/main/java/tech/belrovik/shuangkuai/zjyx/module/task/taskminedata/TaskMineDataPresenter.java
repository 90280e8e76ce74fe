/*
 * Presenter contract for a batch's task list: the lifecycle callbacks plus a setter for the status
 * filter.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskminedata;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface TaskMineDataPresenter extends LifecycleCallback{
    void setStatus(int status);
}
