/*
 * Seckill presenter type; its lifecycle methods come from LifecycleCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.seckill;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface SecKillPresenter extends LifecycleCallback {
}
