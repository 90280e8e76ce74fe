/*
 * Counter screen presenter contract; adds nothing to LifecycleCallback's hooks.
 */
package tech.belrovik.shuangkuai.zjyx.module.counter;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface CounterPresenter extends LifecycleCallback {
}
