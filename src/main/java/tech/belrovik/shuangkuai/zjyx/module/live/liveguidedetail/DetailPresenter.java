/*
 * Presenter contract for the feedback detail screen, adding only the lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguidedetail;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface DetailPresenter extends LifecycleCallback {
}
