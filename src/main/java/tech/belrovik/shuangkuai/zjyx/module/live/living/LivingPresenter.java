/*
 * Contract for the room list presenter; it adds nothing beyond LifecycleCallback's onStart and
 * onStop.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.living;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface LivingPresenter extends LifecycleCallback {
}
