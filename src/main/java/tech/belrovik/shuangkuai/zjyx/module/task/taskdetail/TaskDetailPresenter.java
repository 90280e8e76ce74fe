/*
 * Adds the accept-mission action to the start and stop lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdetail;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface TaskDetailPresenter extends LifecycleCallback {
    void confirmMission();
}
