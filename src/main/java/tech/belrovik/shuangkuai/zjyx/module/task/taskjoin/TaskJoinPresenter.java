/*
 * Adds status-filtered reloading to the start and stop lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskjoin;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface TaskJoinPresenter extends LifecycleCallback {
    void loadByStatus(int status);
}
