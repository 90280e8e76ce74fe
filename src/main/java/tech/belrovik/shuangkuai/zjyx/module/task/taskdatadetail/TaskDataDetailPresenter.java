/*
 * Presenter contract: lifecycle callbacks plus refresh, which reloads the summary and task list.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface TaskDataDetailPresenter extends LifecycleCallback {
    void refresh();
}
