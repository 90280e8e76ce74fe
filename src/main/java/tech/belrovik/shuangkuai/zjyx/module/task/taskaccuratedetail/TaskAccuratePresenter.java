/*
 * Presenter contract for task detail: lifecycle callbacks, plus submitting progress and removing
 * one entry by position.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface TaskAccuratePresenter extends LifecycleCallback {
    void submitMissions();

    void removeProgress(int position);
}
