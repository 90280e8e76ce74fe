/*
 * Presenter contract for the course list: the lifecycle callbacks plus one call that fetches
 * courses.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livestudy;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface LiveStudyPresenter extends LifecycleCallback {
    
    void loadCourses();
    
}
