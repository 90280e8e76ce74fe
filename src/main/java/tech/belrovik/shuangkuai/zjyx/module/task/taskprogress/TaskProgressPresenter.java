/*
 * Presenter contract for the progress screen: lifecycle callbacks plus a request to finish the
 * task.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface TaskProgressPresenter extends LifecycleCallback {

    void finishTask();
}
