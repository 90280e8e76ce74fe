/*
 * Home presenter contract made of lifecycle callbacks plus loadData, which takes a reload flag.
 */
package tech.belrovik.shuangkuai.zjyx.module.home;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface HomePresenter extends LifecycleCallback {

    void loadData(boolean reload);

}
