/*
 * Presenter contract for the search screen: performSearch plus the onStart/onStop callbacks
 * inherited from LifecycleCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface SearchPresenter
        extends LifecycleCallback {
    void performSearch();
}
