/*
 * Adds search, which loads the summary list for a keyword and sort order, to the inherited
 * lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdata;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface TaskDataPresenter extends LifecycleCallback {

    void search(String keyword, String orderBy);

}
