/*
 * Presenter contract for LiveFragment; it declares nothing beyond the lifecycle callbacks it
 * inherits.
 */
package tech.belrovik.shuangkuai.zjyx.module.live;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface LiveFragmentPresenter extends LifecycleCallback {

}
